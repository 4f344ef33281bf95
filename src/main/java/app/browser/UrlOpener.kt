package app.browser

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens a web address in the browser. */
object UrlOpener {
    fun open(fragment: Fragment, url: String?) {
        if (url != null) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
