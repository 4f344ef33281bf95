@file:JvmName("BrowserExtensions")

package browser

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens a web address in the browser; nothing happens without one. */
fun openUrl(fragment: Fragment, url: String?) {
    if (url != null) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
