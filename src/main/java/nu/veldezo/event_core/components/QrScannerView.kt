package nu.veldezo.event_core.components

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/** The camera preview that reads QR codes: from [scan] on, each code read goes to the listener, between [resume] and [pause]. */
@Suppress("DEPRECATION")
class QrScannerView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Receives the text of each QR code read. */
    fun interface Listener {
        fun onScanned(text: String)
    }

    private val reader = QRCodeReader()
    private var camera: Camera? = null
    private var listener: Listener? = null

    init {
        holder.addCallback(this)
    }

    fun scan(listener: Listener) {
        this.listener = listener
        resume()
    }

    /** Starts the camera once there is a listener and a surface; without a camera or its permission nothing is read. */
    fun resume() {
        if (camera != null || listener == null || holder.surface?.isValid != true) return
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        camera?.apply {
            setPreviewDisplay(holder)
            setDisplayOrientation(90)
            setPreviewCallback(this@QrScannerView)
            startPreview()
        }
    }

    fun pause() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) = resume()

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = pause()

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        } finally {
            reader.reset()
        }
        listener?.onScanned(text)
    }
}
