/*
 * Fetches the profile's QR content, draws it into a bitmap once, and raises one-off events for the
 * share and scan buttons.
 */
package profileqr

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.AnalyticsTracker
import app.repository.ProfileApi
import base.DismissHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import ext.dataOrNull
import ext.setTrue
import kotlinx.coroutines.launch
import observers.EventLiveData

class ProfileQrViewModel(private val profileRepository: ProfileApi, @JvmField val analytics: AnalyticsTracker) : DismissHandler() {

    /** The profile's QR code, drawn from the content the API gives. */
    val qrCode = MutableLiveData<Bitmap?>()

    /** "Share profile" was tapped. */
    val isVisible = EventLiveData<Boolean>()

    /** "Scan QR" was tapped. */
    val isLoading = EventLiveData<Boolean>()

    fun onShareClick() = isVisible.setTrue()

    fun onScanClick() = isLoading.setTrue()

    fun loadQrCode() {
        // A drawn code is kept, so later profile updates do not fetch again.
        if (qrCode.value != null) return
        viewModelScope.launch {
            // If there is no data or no content key, the coroutine ends with qrCode still null, so
            // the next call tries again.
            val content = profileRepository.getQrCode().dataOrNull()?.get("content") ?: return@launch
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 512, 512)
            // Copies the encoded bit matrix pixel by pixel into an RGB_565 bitmap, black for set
            // bits and white for the rest.
            qrCode.value = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565).apply {
                for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                    setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
        }
    }
}
