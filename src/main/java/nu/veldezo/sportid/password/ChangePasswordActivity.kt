/*
 * Sets up the change-password screen. The old and new password fields both get the regular font
 * and masked input. Then the view model's error, success and password-update streams are each tied
 * to a ChangePasswordObserver chosen by an integer index.
 */
package nu.veldezo.sportid.password

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import androidx.core.content.res.ResourcesCompat
import auth.BaseViewModelFragment
import auth.SportIdViewModel
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import databinding.ChangePasswordBinding
import ext.observeBoolean
import ext.observeOnce
import app.password.ChangePasswordObserver

class ChangePasswordActivity : BaseViewModelFragment<SportIdViewModel, ChangePasswordBinding>(
	R.layout.activity_change_password,
	SportIdViewModel::class
) {
	companion object {
		const val NO_FLAGS = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding.oldPasswordInput.typeface = ResourcesCompat.getFont(this, R.font.regular)
		binding.oldPasswordInput.transformationMethod = PasswordTransformationMethod()
		binding.newPasswordInput.typeface = ResourcesCompat.getFont(this, R.font.regular)
		binding.newPasswordInput.transformationMethod = PasswordTransformationMethod()

		viewModel.errorEvents.observe(this@ChangePasswordActivity, ChangePasswordObserver(this, 0))

		// isSuccess is registered through the observeBoolean helper and the update stream through
		// observeOnce, while errors use plain observe.
		viewModel.isSuccess.observeBoolean(this@ChangePasswordActivity, ChangePasswordObserver(this, 1))

		viewModel.updatePasswordSuccessLive.observeOnce(this@ChangePasswordActivity, ChangePasswordObserver(this, 2))
	}

}
