package app.event

import android.content.res.ColorStateList
import androidx.annotation.DrawableRes

/** What an [nu.veldezo.event_core.components.EventProfileStateButton] shows in place of a profile: an icon in a colour. */
data class ProfileState(val iconColor: ColorStateList?, @DrawableRes val iconRes: Int)
