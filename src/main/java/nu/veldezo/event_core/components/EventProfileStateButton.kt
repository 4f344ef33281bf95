/*
 * Stacks an image, a text for initials and a centred spinner in one frame to show a profile.
 * setLoading swaps the content for the spinner. The two setProfileState overloads fill the content
 * either from a ProfileState icon or from a participant's picture or initials, and each clears
 * what the other left.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.event.ProfileState
import coil.clear
import coil.load
import nu.veldezo.event_core.data.model.Participant

/** A round button showing a profile: its picture, else its initials, else an icon; or a spinner while loading. */
class EventProfileStateButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val image = ImageView(context)
    private val initials = TextView(context).apply { gravity = Gravity.CENTER }
    private val progress = ProgressBar(context).apply { isVisible = false }

    init {
        // The image and the initials both fill the frame and overlap. After either
        // setProfileState, at most one of them holds content.
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(initials, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setLoading(loading: Boolean) {
        progress.isVisible = loading
        // Invisible rather than gone, so the children keep their layout space while loading.
        image.isInvisible = loading
        initials.isInvisible = loading
    }

    fun setProfileState(state: ProfileState) {
        initials.text = null
        // Cancels any pending picture load, so a late participant image cannot replace the icon.
        image.clear()
        image.setImageResource(state.iconRes)
        image.imageTintList = state.iconColor
    }

    fun setProfileState(participant: Participant) {
        val imageUrl = participant.profile?.imageUrl
        // Drops any tint a ProfileState icon set, so photos are not coloured.
        image.imageTintList = null
        if (imageUrl != null) {
            initials.text = null
            image.load(imageUrl)
        } else {
            image.clear()
            image.setImageDrawable(null)
            initials.text = participant.getInitials()
        }
    }
}
