/*
 * Builds the registration screen: optional transition and brand colour from the launching intent,
 * a country popup menu, reusable error snackbars, date-of-birth and country click handlers, and
 * privacy and terms text with clickable links. Five view-model streams are then handed to
 * RegisterObserver instances told apart by an integer index. A date picked in the picker comes
 * back through onDateSet and is written into the view model's birth-date field. A successful child
 * result with request code 18 is passed on to this screen's caller.
 */
package nu.veldezo.sportid.register

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import auth.BaseViewModelFragment
import auth.SportIdViewModel
import birthdate.DateOfBirthClickListener
import com.blongho.country_data.World
import com.google.firebase.analytics.FirebaseAnalytics
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import databinding.RegisterBinding
import ext.countryName
import ext.createIconText
import ext.formatDate
import format.TermsFormatter
import org.koin.android.ext.android.inject
import app.views.ViewClickListener
import app.register.CountryMenuListener
import register.PrivacyPolicySpan
import app.register.RegisterObserver
import register.TermsAndConditionsSpan
import service.AuthService
import snackbar.SnackbarBuilder
import java.util.Calendar
import java.util.Locale

class RegisterActivity : BaseViewModelFragment<SportIdViewModel, RegisterBinding>(R.layout.activity_register, SportIdViewModel::class),
	DatePickerDialog.OnDateSetListener {
	companion object {
		const val NO_FLAGS = 0
		/**
		 * URLUtil.isValidUrl only checks that the string starts with a recognised scheme prefix.
		 * Anything else, such as a bare word, shows the toast instead of starting a view intent.
		 */
		fun openUrl(activity: RegisterActivity, url: String) {
			if (URLUtil.isValidUrl(url)) {
				activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
			} else {
				Toast.makeText(activity, "Invalid URL", Toast.LENGTH_SHORT).show()
			}
		}
	}

	val analytics: FirebaseAnalytics by inject()
	val authService: AuthService by inject()
	private val customPrimary by lazy {intent.getIntExtra("extra_custom_primary", -1)}
	private val usesPoeEditor by lazy {intent.getBooleanExtra("extra_uses_poe_editor", false)}
	private val customTransition by lazy {intent.getIntArrayExtra("extra_custom_transition")}
	val calendar: Calendar = Calendar.getInstance()

	/**
	 * Entries whose alpha2 is "xx" are dropped, and the rest are sorted by display name. Menu item
	 * ids are positions in this list, so its order must stay fixed once the menu is built.
	 */
	val countries = World.getAllCountries()
		.filter { it.alpha2 != "xx" }
		.sortedBy { it.countryName() }

	/**
	 * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
	 */
	lateinit var termsErrorSnackbar: SnackbarBuilder

	lateinit var ageErrorSnackbar: SnackbarBuilder

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		customTransition?.takeIf { it.size == 2 }?.let { overridePendingTransition(it[0], it[1]) }

		// Custom colours
		if (customPrimary != -1) {
			val symbolColorState = ColorStateList.valueOf(customPrimary)
			binding.logo.imageTintList = symbolColorState
			binding.title.setTextColor(customPrimary)
			tintIcon(binding.dateOfBirthEditText, customPrimary)
			tintIcon(binding.passwordInput, customPrimary)
			binding.registerButton.backgroundTintList = symbolColorState
			binding.progressBar.indeterminateTintList = symbolColorState
		}

		//
		// WIDGETS
		//

		val countryMenu = PopupMenu(this, binding.countryButton).also {
			// Each item's id and order both equal its index. So a clicked item's id is its
			// position in countries, and the menu shows the sorted order.
			for ((index, country) in countries.withIndex()) {
				it.menu.add(
					0,
					index,
					index,
					createIconText(this, country.countryName(), R.font.regular, R.dimen.text)
				)
			}

			it.setOnMenuItemClickListener(CountryMenuListener(this))
		}

		val contentView = findViewById<ViewGroup>(android.R.id.content)
		// Both snackbars are built once against the content view and kept on the activity for
		// later display.
		termsErrorSnackbar = SnackbarBuilder.make(contentView).apply {
			message = getString(R.string.register_terms_and_conditions_error_required)
			icon(R.drawable.ic_close_shield)
			iconBackground(R.color.colorError)
		}

		ageErrorSnackbar = SnackbarBuilder.make(contentView).apply {
			message = getString(R.string.register_age_condition_required)
			icon(R.drawable.ic_close_shield)
			iconBackground(R.color.colorError)
		}

        //
        // ELEMENTS
        //

		binding.dateOfBirthEditText.setOnClickListener(DateOfBirthClickListener(this))
		// Add onClick action on country menu
		binding.countryButton.setOnClickListener(ViewClickListener(this, countryMenu))

        //
        // TERMS
        //

		binding.passwordInput.apply {
			typeface = ResourcesCompat.getFont(this@RegisterActivity, R.font.regular)
			transformationMethod = PasswordTransformationMethod()
		}

		binding.privacyText.movementMethod = LinkMovementMethod()
		// When the extra is set, the formatted resource string is filled in at runtime with two
		// clickable spans. Otherwise a ready-made resource text is used as is.
		if (usesPoeEditor) {
			// POEditor powered formatting
			val privacyPolicy = SpannableStringBuilder().append(
				getString(R.string.register_privacy_policy_text),
				PrivacyPolicySpan(this, getString(R.string.privacy_policy_url)),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE
			)
			val termsAndConditions = SpannableStringBuilder().append(
				getString(R.string.register_terms_and_conditions_text),
				TermsAndConditionsSpan(this, getString(R.string.terms_conditions_url)),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE
			)
			val args = arrayOf<Any>(privacyPolicy, termsAndConditions)
			val locale = Locale.getDefault()
			val formatted = SpannableStringBuilder(getText(R.string.register_privacy_terms_formatted))
			// Replaces each format specifier, keeping spanned string arguments as they are
			var argIndex = -1
			var position = 0
			while (position < formatted.length) {
				// A fresh matcher is made on each pass because the replace below changes the text.
				val matcher = TermsFormatter.FORMAT_SEQUENCE.matcher(formatted)
				if (!matcher.find(position)) break
				val start = matcher.start()
				val end = matcher.end()
				val argTerm = matcher.group(1)
				val modTerm = matcher.group(2)
				val typeTerm = matcher.group(3)
				val replacement: CharSequence = when (typeTerm) {
					"%" -> "%"
					"n" -> "\n"
					else -> {
						val argAt = when (argTerm) {
							"" -> ++argIndex
							"<" -> argIndex
							else -> argTerm.substring(0, argTerm.length - 1).toInt() - 1
						}
						val arg = args[argAt]
						// A Spanned argument under %s is inserted as it is, so its link span
						// survives. Every other case goes through String.format and yields plain
						// text.
						if (typeTerm == "s" && arg is Spanned) arg
						else String.format(locale, "%$modTerm$typeTerm", arg)
					}
				}
				formatted.replace(start, end, replacement)
				// Scanning resumes just after the inserted text, so a percent sign inside a
				// replacement is never read as a new specifier. For example, "%%" at position 4
				// becomes "%" and scanning resumes at 5.
				position = start + replacement.length
			}
			// SpannedString copies the builder into immutable text for the view.
			binding.privacyText.text = SpannedString(formatted)
		} else {
			// Reference powered formatting
			binding.privacyText.text = getText(R.string.register_privacy_terms)
		}

		//
		// OBSERVERS
		//

		viewModel.country.observe(this@RegisterActivity, RegisterObserver(this, 0))

		viewModel.navigateEvents.observe(this@RegisterActivity, RegisterObserver(this, 1))

		viewModel.messageEvents.observe(this@RegisterActivity, RegisterObserver(this, 2))

		viewModel.registerResultLive.observe(this@RegisterActivity, RegisterObserver(this, 3))

		viewModel.errorEvents.observe(this@RegisterActivity, RegisterObserver(this, 4))
	}

	/**
	 * The view's window token is used, so the view must be attached to a window for the keyboard
	 * to be hidden.
	 */
	fun hideKeyboard(view: View) {
		val inputManager =
			getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
		inputManager!!.hideSoftInputFromWindow(view.windowToken, 0)
	}

	/**
	 * Throws ClassCastException unless the view is a VeldezoInput.
	 */
	fun tintIcon(view: View, color: Int) {
		(view as nu.veldezo.shared.components.VeldezoInput).setIconTint(color)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only a successful result for request code 18 is handled. The returned email extra, or
		// null if absent, is passed back to this screen's caller, and the screen closes.
		if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
			val intent = Intent()
			intent!!.putExtra("extra_email", data?.getStringExtra("extra_email"))
			setResult(Activity.RESULT_OK, intent)
			finish()
		}
	}

	/**
	 * DatePicker months are zero-based like Calendar's, so January arrives as 0 and is passed to
	 * set unchanged. Time-of-day fields keep their current values, and the stored text uses the
	 * dd-MM-yyyy pattern.
	 */
	override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
		val dateCalendar = Calendar.getInstance().apply {
			set(year, month, day)
		}
		viewModel.birthDateInput.value = dateCalendar.time.formatDate("dd-MM-yyyy")
		binding.dateOfBirthEditText.clearFocus()
	}

}
