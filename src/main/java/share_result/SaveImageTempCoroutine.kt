/*
 * Writes a bitmap as a PNG into the app cache directory and turns the file into a content URI
 * through FileProvider. It then passes that URI to onSaved on the main thread. isLoading is posted
 * true before this work and false afterwards, in both the success case and the case where an
 * exception was logged.
 */
package share_result

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import context.AppContextHolder as AppContext
import ext.formatCompactDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import timber.log.Timber

class SaveImageTempCoroutine(
    private val viewModel: ShareResultViewModel,
    private val bitmap: Bitmap,
    private val onSaved: ((Uri) -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue is used because this coroutine is not assumed to run on the main thread, and
        // only onSaved is switched to Main.
        viewModel.isLoading.postValue(true)
        try {
            // The name embeds the current date and time, so two saves that format to the same time
            // string write to the same file.
            val s = "IMG_" + Date().formatCompactDateTime() + ".png"
            val cacheDir = AppContext.context.getCacheDir()

            val file = File(cacheDir, s)
            file.createNewFile()
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            }
            val context = AppContext.context
            val string = context.getString(R.string.file_provider)
            // The authority is taken from a string resource and must match a provider declared for
            // the app. If it does not, getUriForFile throws and the catch below logs the error.
            val uriForFile = FileProvider.getUriForFile(context, string, file)
            withContext(Dispatchers.Main) {
                onSaved?.invoke(uriForFile)
            }
        } catch (e0: Exception) {
            Timber.e(e0)
        }
        viewModel.isLoading.postValue(false)
    }
}
