/*
 * Lists the actions offered in settings, each tied to the string resource shown as its title.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/**
 * Blank lines group the constants into account, preference, information and profile-field actions;
 * values() and ordinal follow this declaration order, so reordering changes them.
 */
enum class SettingsButtonAction(@StringRes val titleRes: Int) {
    REGISTER(R.string.settings_create_account),
    LOG_IN(R.string.settings_log_in),
    EDIT_PROFILE(R.string.settings_edit_profile),
    LOG_OUT(R.string.settings_log_out),

    UNITS(R.string.settings_units),
    LANGUAGE(R.string.settings_language),
    PIN_CODE(R.string.settings_pin_code),

    PRIVACY_POLICY(R.string.settings_privacy_policy),
    FEEDBACK(R.string.settings_feedback),
    TERMS_OF_USE(R.string.settings_terms_of_use),
    ABOUT(R.string.settings_about_this_version),
    FAQ(R.string.settings_help_faq),

    /**
     * The entries from here on use edit-profile title strings, except DELETE_PROFILE.
     */
    IMAGE(R.string.settings_edit_profile_image),
    NAME(R.string.settings_edit_profile_name),
    DATE_OF_BIRTH(R.string.settings_edit_profile_date_of_birth),
    EMAIL(R.string.settings_edit_profile_email),
    PASSWORD(R.string.settings_edit_profile_password),
    NATIONALITY(R.string.settings_edit_profile_nationality),
    GENDER(R.string.settings_edit_profile_gender),
    ROLE(R.string.settings_edit_profile_role),
    START_NUMBER(R.string.settings_edit_profile_start_number),
    DELETE_PROFILE(R.string.settings_delete_profile)
}
