package app.race

import android.view.View
import app.ui.holder.EmptyNotificationsHolder

/** Asks the empty notifications item's owner for the items again. */
class NotificationsClickListener(private val holder: EmptyNotificationsHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.itemsProvider()
    }
}
