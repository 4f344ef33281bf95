/*
 * Sets up the forgot-password screen. It applies an optional transition and brand colour taken
 * from the launching intent. It then ties the view model's error stream and reset-success stream
 * to two ForgotPasswordObserver instances, told apart by an integer index.
 */
package nu.veldezo.sportid.password

import android.content.res.ColorStateList
import android.os.Bundle
import auth.BaseViewModelFragment
import auth.SportIdViewModel
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import databinding.ForgotPasswordBinding
import ext.observeOnce
import org.koin.android.ext.android.inject
import app.password.ForgotPasswordObserver
import service.AuthService

class ForgotPasswordActivity : BaseViewModelFragment<SportIdViewModel, ForgotPasswordBinding>(
	R.layout.activity_forgot_password,
	SportIdViewModel::class
) {
	companion object {
		const val NO_FLAGS = 0
	}

	val authService: AuthService by inject()
	/**
	 * A value of -1 means no custom colour was passed, and the tinting block in onCreate is then
	 * skipped.
	 */
	val customPrimary by lazy {intent.getIntExtra("extra_custom_primary", -1)}
	val customTransition by lazy {intent.getIntArrayExtra("extra_custom_transition")}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Only a two-element array of enter and exit animation resources is applied; anything else
		// keeps the default transition.
		customTransition?.takeIf { it.size == 2 }?.let { overridePendingTransition(it[0], it[1]) }

		// Custom colours
		if (customPrimary != -1) {
			val symbolColorState = ColorStateList.valueOf(customPrimary)
			binding.logo.imageTintList = symbolColorState
			binding.infoText.setTextColor(customPrimary)
			binding.sendButton.backgroundTintList = symbolColorState
			binding.progressBar.indeterminateTintList = symbolColorState
		}

		viewModel.errorEvents.observe(this@ForgotPasswordActivity, ForgotPasswordObserver(this, 0))

		// The reset-success stream is registered through observeOnce, unlike the error stream
		// above it.
		viewModel.resetPasswordSuccessLive.observeOnce(this@ForgotPasswordActivity, ForgotPasswordObserver(this, 1))
	}

}
