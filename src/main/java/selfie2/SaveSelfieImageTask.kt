/*
 * Downloads an image with Coil, writes it as a JPEG into the app cache directory and exposes a
 * FileProvider URI for it through the view model. If no bitmap comes back it dismisses at once.
 * File errors are logged and dismiss still runs at the end. savedUri is set on the current
 * dispatcher and uriData on the main thread, because LiveData.setValue must run there.
 */
package selfie2

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import app.event.EventHolder
import coil.Coil
import coil.request.ImageRequest
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.formatCompactDateTime
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SaveSelfieImageTask(
    private val viewModel: SelfieActionViewModel,
    private val context: Context,
    private val imageUrl: String,
) {
    suspend operator fun invoke() {
        viewModel.awaitReady()
        val request = ImageRequest.Builder(context).data(imageUrl).build()
        val bitmap = Coil.imageLoader(context).execute(request).drawable?.toBitmap()
        if (bitmap == null) {
            viewModel.dismiss()
            return
        }
        try {
            // The name comes from the current time, so two saves that format to the same value
            // share the same file, and the second overwrites the first.
            val fileName = "IMG_${Date().formatCompactDateTime()}.jpg"
            val imageFile = File(EventHolder.context.cacheDir, fileName)
            @Suppress("BlockingMethodInNonBlockingContext")
            imageFile.createNewFile()
            // Quality is 95 of 100, and use closes the stream even if compress throws.
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
            }
            val appContext = EventHolder.context
            // The authority string must match a declared provider, otherwise getUriForFile throws
            // and the catch below logs it.
            val photoURI = FileProvider.getUriForFile(
                appContext,
                appContext.getString(R.string.file_provider),
                imageFile
            )
            viewModel.savedUri = photoURI
            withContext(Dispatchers.Main) {
                viewModel.uriData.value = photoURI
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        viewModel.dismiss()
    }
}
