package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.profile.mapping.ProfileMapFunction
import base.DismissHandler
import ext.copyLiveData

class ProfileImageViewModel : DismissHandler() {

    /**
     * Starts null, so the derived resources show the no-image state until a URL is set.
     */
    val imageUrl = MutableLiveData<String?>(null)
    /**
     * This is the single source for the four mapped resources, and each updates whenever imageUrl
     * is set.
     */
    val imageUrlLive: LiveData<String?> = imageUrl

    val titleRes =
        Transformations.map(imageUrlLive, ProfileMapFunction.AVATAR_TITLE_RES)
    val subtitleRes =
        Transformations.map(imageUrlLive, ProfileMapFunction.AVATAR_DESCRIPTION_RES)
    val iconRes =
        Transformations.map(imageUrlLive, ProfileMapFunction.NEXT_OR_FINISH_LABEL)
    val hintRes =
        Transformations.map(imageUrlLive, ProfileMapFunction.AVATAR_BUTTON_RES)

    val uploading = MutableLiveData<Boolean>()
    val uploadingLive = uploading.copyLiveData()

    val saving = MutableLiveData<Boolean>()
    val savingLive = saving.copyLiveData()

}
