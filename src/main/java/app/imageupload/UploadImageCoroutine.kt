package app.imageupload

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.dataOrNull
import ext.editPreferences
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.image.ImageViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import preferences.PreferencesHolder

suspend fun ImageViewModel.imageUploadCoroutine(imageBytes: ByteArray) {
    awaitDismiss()
    when (type) {
        ImageViewModel.Type.LOCATION -> {
            val location = sportIdRepository.UploadLocationImageCoroutine(
                typeId,
                imageBytes.toRequestBody("image/*".toMediaTypeOrNull())
            ).dataOrNull()
            // Non-null data counts as success; a null result shows the failure string instead.
            if (location != null) loadingState.value = true else messageRes.value =
                R.string.upload_image_error_failure
        }
        ImageViewModel.Type.ACCOUNT -> {
            val response = sportIdRepository.UploadAccountImageCoroutine(imageBytes).dataOrNull()
            response?.apply {
                // Without this header the stored token stays as it is, but loadingState is still
                // set.
                val authToken = headers()["X-SPORT-ID"]
                authToken?.also {
                    //Update stored authToken
                    val oldAuthToken = PreferencesHolder.defaultPreferences.getString("token", null)?.let { json ->
                        PreferencesHolder.moshi.adapter(AuthToken::class.java).fromJson(json)
                    }
                    // If no token is saved yet, nothing is written.
                    oldAuthToken?.also {
                        val newAuthToken = AuthToken(authToken, oldAuthToken.second)
                        PreferencesHolder.defaultPreferences.editPreferences(true) {
                            putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(newAuthToken))
                        }
                    }
                }
                // Runs only when the response is non-null; a failed account upload sets no error
                // message.
                loadingState.postValue(true)
            }
        }
        else -> {
        }
    }
    dismiss()
}
