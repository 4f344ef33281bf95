/*
 * Holds the avatar step's state: one nullable image URL from which title, subtitle, icon and hint
 * resource ids are derived, plus upload and save flags. Writers set imageUrl and the screen
 * observes the read-only views and the four mapped LiveData, which recompute whenever the URL
 * changes, including to null.
 */
package app.profile.setup

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.profile.mapping.EventCheckFunction
import app.profile.mapping.ProfileCheckFunction
import base.DismissHandler
import ext.copyLiveData

class ProfileImageViewModel : DismissHandler() {

    val imageUrl = MutableLiveData<String?>(null)
    val imageUrlLive: LiveData<String?> = imageUrl

    val titleRes =
        Transformations.map(imageUrlLive, EventCheckFunction.AVATAR_TITLE_RES as Function<String?, Int>)
    val subtitleRes =
        Transformations.map(imageUrlLive, ProfileCheckFunction.AVATAR_DESCRIPTION_RES as Function<String?, Int?>)
    val iconRes =
        Transformations.map(imageUrlLive, EventCheckFunction.NEXT_OR_FINISH_LABEL as Function<String?, Int>)
    val hintRes =
        Transformations.map(imageUrlLive, ProfileCheckFunction.AVATAR_BUTTON_RES as Function<String?, Int>)

    val uploading = MutableLiveData<Boolean>()
    val uploadingLive = uploading.copyLiveData()

    val saving = MutableLiveData<Boolean>()
    val savingLive = saving.copyLiveData()

}
