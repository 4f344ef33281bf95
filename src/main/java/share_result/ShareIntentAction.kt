package share_result

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ShareIntentAction(private val fragment: ShareResultFragment) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val context: Context = fragment.requireActivity()
        val component = Intent().setAction("android.intent.action.SEND")
        // Both the androidx and the older support key names are written, so receivers that read
        // either key can find the caller.
        component.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
        component.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
        component.addFlags(524288)
        // Walk the context chain to find the hosting activity
        var baseContext: Context? = context
        var activity: Activity? = null
        // Only ContextWrapper layers are unwrapped. If the chain ends without reaching an
        // Activity, the calling-activity extras are left out.
        while (baseContext is ContextWrapper) {
            if (baseContext is Activity) {
                activity = baseContext
                break
            }
            baseContext = baseContext.getBaseContext()
        }
        if (activity != null) {
            val componentName = activity.getComponentName()
            component.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            component.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        // The list always holds exactly the one URI passed in.
        val arrayList = ArrayList<Uri>()
        arrayList.add(uri)
        val string = context.getText(R.string.general_select_app)
        component.setType("image/*")
        // With one URI, the SEND branch with a single stream is the one taken. The multiple and
        // empty branches cover other list sizes.
        if (arrayList.size > 1) {
            component.setAction("android.intent.action.SEND_MULTIPLE")
            component.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList)
            migrateExtraStreamToClipData(component, arrayList)
        } else {
            component.setAction("android.intent.action.SEND")
            // The stream is also copied into ClipData, so read permission reaches the receiving
            // app through the intent's flags.
            if (!arrayList.isEmpty()) {
                component.putExtra("android.intent.extra.STREAM", arrayList.get(0))
                migrateExtraStreamToClipData(component, arrayList)
            } else {
                component.removeExtra("android.intent.extra.STREAM")
                component.setClipData(null)
                component.setFlags(component.getFlags() and (1.inv()))
            }
        }
        // The chooser title is the general_select_app text, and the chooser is started from the
        // fragment rather than the activity.
        val chooserIntent = Intent.createChooser(component, string)
        chooserIntent.addFlags(1)
        fragment.startActivity(chooserIntent)
    }
}

/** The streams also go as ClipData, readable by the chosen app, as ShareCompat hands them on. */
private fun migrateExtraStreamToClipData(intent: Intent, streams: ArrayList<Uri>) {
    // streams must be non-empty, because element 0 is read unconditionally. Both callers here pass
    // a non-empty list.
    val clipData = ClipData.newRawUri(null, streams[0])
    // The first URI is already in the ClipData, so only the rest are added. With a single URI,
    // this line adds nothing.
    streams.drop(1).forEach { clipData.addItem(ClipData.Item(it)) }
    intent.clipData = clipData
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
