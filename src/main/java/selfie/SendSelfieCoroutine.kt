/*
 * Uploads the image bytes as a multipart form with allow_event_use and image parts, after waiting
 * on awaitReady. Success sets uploadSuccessMutable to true, a failed call leaves it unchanged, and
 * dismiss runs in both cases.
 */
package selfie

import ext.apiCall
import ext.dataOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun sendSelfieCoroutine(
    viewModel: SelfieViewModel,
    fileBytes: ByteArray
) {
    viewModel.awaitReady()
    // An unset value counts as false.
    val allowEventUse = (viewModel.allowEventUseMutable).value ?: false
    val imageBody = fileBytes.toRequestBody("image/*".toMediaType())
    val body = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("allow_event_use", allowEventUse.toString())
        .addFormDataPart("image", "image", imageBody)
        .build()
    apiCall { (viewModel.selfieRepository).uploadSelfie(body) }
        .dataOrNull
        ?.let {
            (viewModel.uploadSuccessMutable).value = true
        }
    viewModel.dismiss()
}
