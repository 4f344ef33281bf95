/*
 * Holds the state for saving a selfie. saveSelfieImage runs SaveSelfieImageTask, which stores the
 * file URI in savedUri and uriData. Each MutableLiveData is paired with a read-only LiveData built
 * by copyLiveData for observers.
 */
package selfie2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.DismissHandler
import ext.copyLiveData
import app.repository.SelfieRepository

class SelfieActionViewModel(
    val selfieRepository: SelfieRepository
) :
    DismissHandler() {

    /**
     * Keep track of the last URI we've stored
     */
    var savedUri: Uri? = null

    val uriData = MutableLiveData<Uri>()
    val uri: LiveData<Uri> = uriData.copyLiveData()

    val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData.copyLiveData()

    suspend fun saveSelfieImage(context: Context, imageUrl: String) = SaveSelfieImageTask(this, context, imageUrl)()
}
