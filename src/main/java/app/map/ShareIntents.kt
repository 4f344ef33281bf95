/*
 * Builds an https link that points at a cached item and opens the system chooser to share it as
 * plain text. The link's path is the deep-link base host, then applicationId, then the cache key
 * type. Its query carries an optional event_id and the key's own id. applicationId must be
 * assigned before shareEvent runs.
 */
package app.map

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import app.event.EventHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import event.CacheKey
import preferences.PreferencesHolder

object ShareIntents {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var applicationId: String

    fun shareEvent(activity: Activity, cacheKey: CacheKey) {
        val appLinkUrl: String
        val deepLinkBaseUrl = activity.getString(R.string.deep_link_base_url)

        appLinkUrl = Uri.Builder().apply {
            scheme("https")
            authority(deepLinkBaseUrl)
            appendPath(applicationId)
            appendPath(cacheKey.type)
            // event_id is added only when the key's eventId converts to a Long. Its value comes
            // from the selected event, not from the key.
            cacheKey.eventId?.toLong()?.let {
                // Current event, else the stored selection, else -1
                val selectedEventId = EventHolder.selectedEvent?.id
                    ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
                        .takeIf { id -> id != -1L }
                    ?: -1L
                appendQueryParameter("event_id", selectedEventId.toString())
            }
            appendQueryParameter(cacheKey.idName, cacheKey.id.toString())
        }.build().toString()

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The calling package goes under both the AndroidX and the older support-library keys,
            // so a receiver reading either key finds it.
            putExtra(
                "androidx.core.app.EXTRA_CALLING_PACKAGE",
                activity.packageName
            )
            putExtra(
                "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                activity.packageName
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            // Unwrap the context until the hosting activity is found
            var context: Context = activity
            var callingActivity: Activity? = null
            while (context is ContextWrapper) {
                if (context is Activity) {
                    callingActivity = context
                    break
                }
                context = context.baseContext
            }
            // The calling activity's component is attached only if a hosting Activity was found in
            // the wrapper chain.
            if (callingActivity != null) {
                val componentName = callingActivity.componentName
                putExtra(
                    "androidx.core.app.EXTRA_CALLING_ACTIVITY",
                    componentName
                )
                putExtra(
                    "android.support.v4.app.EXTRA_CALLING_ACTIVITY",
                    componentName
                )
            }
            putExtra(Intent.EXTRA_TEXT, appLinkUrl as CharSequence)
            // Sent as plain text only. Removing any stream extra and clip data and clearing the
            // read-URI grant flag means no content URI access goes along with the share.
            type = "text/*"
            action = Intent.ACTION_SEND
            removeExtra(Intent.EXTRA_STREAM)
            clipData = null
            flags = flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        }.let { Intent.createChooser(it, activity.getText(R.string.general_select_app)) }
        activity.startActivity(shareIntent)
    }
}
