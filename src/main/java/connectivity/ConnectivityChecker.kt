/*
 * Reports whether the active network is connected, reading it afresh on every access; a missing
 * service or network counts as offline.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityChecker(private val context: Context) {
    val isOnline: Boolean
        get() = context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
