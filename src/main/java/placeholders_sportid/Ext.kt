// PLACEHOLDER copies from ext/Extensions.kt (H-DATA)
package ext

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun distinctBoolean(data: LiveData<Boolean>): LiveData<Boolean> = MediatorLiveData<Boolean>().apply { addSource(data) { if (it == true) value = true } }

fun SharedPreferences.editPreferences(commit: Boolean = false, operation: SharedPreferences.Editor.() -> Unit) {
    val editor = edit(); operation(editor); if (commit) editor.commit() else editor.apply()
}

fun <T> retrofit2.Response<T>.parseErrorBody(moshi: com.squareup.moshi.Moshi): nu.veldezo.shared.data.model.NetworkError? =
    errorBody()?.string()?.let { runCatching { moshi.adapter(nu.veldezo.shared.data.model.NetworkError::class.java).fromJson(it) }.getOrNull() }
