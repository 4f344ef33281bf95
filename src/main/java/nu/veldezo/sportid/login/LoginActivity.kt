/*
 * Sets up the login screen. It reads an optional brand colour and a pair of transition animations
 * from the launching intent and applies them. It also masks the password field. Finally it
 * connects the view model's error, loading and screen-state streams to three LoginObserver
 * instances.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import auth.BaseViewModelFragment
import auth.SportIdViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import databinding.LoginBinding
import ext.observeBoolean
import login.LoginObserver
import org.koin.android.ext.android.inject

class LoginActivity : BaseViewModelFragment<SportIdViewModel, LoginBinding>(
	R.layout.activity_login,
	SportIdViewModel::class
) {
	companion object {
		private const val NO_FLAGS = 0
	}

	private val analytics: FirebaseAnalytics by inject()

	/**
	 * A value of -1 means no custom colour was passed. Because -1 is opaque white as ARGB, white
	 * itself can't be used as a custom primary.
	 */
	val customPrimary by lazy { intent.getIntExtra("extra_custom_primary", -1) }
	val customTransition by lazy { intent.getIntArrayExtra("extra_custom_transition") }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Only a two-element array is applied, as the enter and exit animation resources. A null
		// array or any other length keeps the default transition.
		customTransition?.takeIf { it.size == 2 }?.let { overridePendingTransition(it[0], it[1]) }

		binding.passwordInput.typeface = ResourcesCompat.getFont(this, R.font.regular)
		binding.passwordInput.transformationMethod = PasswordTransformationMethod()

		// Custom colours
		if (customPrimary != -1) {
			val primaryColorState = ColorStateList.valueOf(customPrimary)
			binding.logo.imageTintList = primaryColorState
			binding.forgotPasswordLink.setTextColor(customPrimary)
			binding.passwordInput.setIconTint(customPrimary)
			binding.loginContainer.backgroundTintList = primaryColorState
			// The pressed entry comes first because a ColorStateList uses the first state set that
			// matches. Pressed text gets alpha 130 of 255, so 0xFF2196F3 becomes 0x822196F3, and
			// the negated entry covers every unpressed state.
			binding.loginButton.setTextColor(
				ColorStateList(
					arrayOf(
						intArrayOf(android.R.attr.state_pressed),
						intArrayOf(-android.R.attr.state_pressed)
					),
					intArrayOf(
						ColorUtils.setAlphaComponent(customPrimary, 130),
						customPrimary
					)
				)
			)
			binding.progressBar.indeterminateTintList = primaryColorState
		}

		// Each stream gets its own LoginObserver, and the instances are told apart only by the
		// integer passed with it.
		viewModel.errorEvents.observe(this, LoginObserver(this, 0))

		viewModel.isLoading.observeBoolean(this, LoginObserver(this, 1))

		viewModel.screenState.observe(this, LoginObserver(this, 2))
	}
}
