/*
 * A clickable text span that opens its url through RegisterActivity.openUrl when tapped.
 */
package register

import android.text.style.ClickableSpan
import android.view.View
import nu.veldezo.sportid.register.RegisterActivity

class PrivacyPolicySpan(private val activity: RegisterActivity, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) = RegisterActivity.openUrl(activity, url)
}
