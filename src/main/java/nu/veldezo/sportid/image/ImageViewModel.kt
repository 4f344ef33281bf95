/*
 * Holds the image screen's state: the selected Uri, the type and id, and the string resource ids
 * that the screen sets for each type. Actions become one-shot events: onPickImageAction asks the
 * screen to open the picker, and onImageAction either reports that no image is selected or clears
 * the selection.
 */
package nu.veldezo.sportid.image

import android.net.Uri
import app.repository.SportRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.LiveEvent
import event.SingleLiveEvent
import viewmodel.BaseViewModel

class ImageViewModel(val sportIdRepository: SportRepository) : BaseViewModel() {

    var type: Type? = null

    var typeId: Long = 0

    /**
     * A read-only view of BaseViewModel's loadingState; ImageActivity finishes when it emits.
     */
    val loading: LiveData<Boolean> = loadingState

    val selectedImageUri = MutableLiveData<Uri>()

    val message: LiveData<Int> = messageRes

    private val _showPickerEvent = SingleLiveEvent<Boolean>()
    val showPickerEventSource: LiveEvent<Boolean> = _showPickerEvent

    private val _noImageEvent = SingleLiveEvent<Boolean>()
    val noImageEventSource: LiveEvent<Boolean> = _noImageEvent

    val titleText: MutableLiveData<Int> = MutableLiveData()
    val selectedTitleText: MutableLiveData<Int> = MutableLiveData()
    val descriptionText: MutableLiveData<Int> = MutableLiveData()
    val selectedDescriptionText: MutableLiveData<Int> = MutableLiveData()
    val submitText: MutableLiveData<Int> = MutableLiveData()

    //region Actions

    fun onPickImageAction() {
        _showPickerEvent.value = true
    }

    fun onImageAction() {
        // With no selection it raises the no-image event, which makes ImageActivity finish; with a
        // selection it only clears it, and no event fires.
        if (selectedImageUri.value == null) {
            _noImageEvent.value = true
        } else {
            selectedImageUri.value = null
        }
    }

    //endregion

    enum class Type {
        ACCOUNT,
        LOCATION
    }
}
