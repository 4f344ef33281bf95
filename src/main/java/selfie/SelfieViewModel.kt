/*
 * Holds the selfie screen's state as LiveData: the overlays loaded at creation, the participant
 * for the id set on participantIdMutable, processing flags, the preview, and the image URIs.
 * Overlays and participant are merged with combineLatest for display. Saving writes the bitmap
 * once to a JPEG in the cache directory and reuses that URI afterwards. Saving and uploading both
 * wait on awaitReady first and call dismiss at the end.
 */
package selfie

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantsRepository
import app.repository.SelfieRepository
import base.DismissHandler
import coil.Coil
import coil.request.ImageRequest
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import context.AppContextHolder
import ext.apiCall
import ext.copyLiveData
import ext.dataOrNull
import ext.distinctBoolean
import ext.formatCompactDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import timber.log.Timber
import util.combineLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class SelfieViewModel(
    val selfieRepository: SelfieRepository,
    @JvmField val participantsRepository: ParticipantsRepository,
    val analytics: SenderHolder
) : DismissHandler() {

    var selectedOverlay: SelfieOverlay? = null

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading = loadingMutable.distinctBoolean()

    private val processingMutable = MutableLiveData<Boolean>()
    /**
     * Set by onProcessingStarted and onProcessingFinished; the public value is derived from this
     * private source.
     */
    val processing = processingMutable.distinctBoolean()

    val previewMutable = MutableLiveData<Bitmap>()
    val preview: LiveData<Bitmap> = previewMutable

    val tempUriMutable = MutableLiveData<Uri>()
    val tempUri: LiveData<Uri> = tempUriMutable.copyLiveData()

    val sharedUriMutable = MutableLiveData<Uri>()
    val sharedUri: LiveData<Uri> = sharedUriMutable.copyLiveData()

    /**
     * Once set, saveImageTemp returns this URI without writing again, even when given a different
     * bitmap.
     */
    var imageUri: Uri? = null

    val participantIdMutable = MutableLiveData<Long>()
    /**
     * switchMap moves to a new observeParticipant source each time a new id is posted and drops
     * the previous one.
     */
    val participant: LiveData<Participant> = Transformations.switchMap(participantIdMutable) { id ->
        participantsRepository.observeParticipant(id)
    }

    /**
     * Starts as true; sendSelfieCoroutine sends it as the allow_event_use form field.
     */
    val allowEventUseMutable = MutableLiveData<Boolean>(true)

    val overlaysMutable = MutableLiveData<List<SelfieOverlay>>()
    val overlaysWithParticipant = combineLatest(overlaysMutable, participant)

    val uploadSuccessMutable = MutableLiveData<Boolean>()
    val uploadSuccess = uploadSuccessMutable.copyLiveData()

    companion object {
        // Returns null when Coil's result carries no drawable, for example when the request fails.
        suspend fun getOverlayFromUrl(viewModel: SelfieViewModel, context: Context, selectedOverlay: String): Bitmap? {
            val request = ImageRequest.Builder(context)
                .data(selectedOverlay)
                .build()
            val result = Coil.imageLoader(context).execute(request)
            return (result.drawable)?.toBitmap()
        }
    }


    // Init
    init {
        // If the call fails, dataOrNull is null and overlaysMutable stays unset.
        viewModelScope.launch {
            // Load overlays
            apiCall { selfieRepository.getOverlays() }
                .dataOrNull
                ?.let { overlays ->
                    overlaysMutable.value = overlays
                }
        }

    }

    /**
     * With imageUri set, onSaved fires at once on the caller's thread. A null bitmap with no saved
     * URI does nothing, and onSaved is never called.
     */
    fun saveImageTemp(bitmap: Bitmap?, onSaved: (Uri) -> Unit) {
        imageUri?.let { uri -> // Already saved
            onSaved(uri)

        } ?: bitmap?.let { bmp ->
            viewModelScope.launch(Dispatchers.IO) {
                awaitReady()

                try {
                    // Get filename
                    val filename = "IMG_${Date().formatCompactDateTime()}.jpg"

                    // Save image
                    val cacheDir = AppContextHolder.context.cacheDir
                    val file = File(cacheDir, filename)
                    // createNewFile returns false if the file already exists; FileOutputStream
                    // truncates it either way.
                    file.createNewFile()

                    // JPEG at quality 95; use closes the stream even if compress throws.
                    FileOutputStream(file).use { fOut ->
                        bmp.compress(Bitmap.CompressFormat.JPEG, 95, fOut)
                    }
                    // The authority comes from R.string.file_provider and must match a declared
                    // FileProvider, or getUriForFile throws, which the catch below handles.
                    val uri = FileProvider.getUriForFile(
                        AppContextHolder.context,
                        AppContextHolder.context.getString(R.string.file_provider),
                        file
                    )
                    imageUri = uri

                    // Publish uri
                    withContext(Dispatchers.Main) {
                        onSaved(uri)
                    }

                } catch (ex: Exception) {
                    // Failures are only logged: onSaved is not called and imageUri stays null, so
                    // a later call tries again.
                    Timber.d(ex)
                }

                // Reached after both a successful save and a caught failure.
                dismiss()
            }
        }
    }

    fun onProcessingStarted() {
        processingMutable.value = true
    }

    fun onProcessingFinished() {
        processingMutable.value = false
    }
}
