/*
 * Holds Android helpers: LiveData observing wrappers, MediatorLiveData views that filter, copy or
 * debounce a source, SharedPreferences editing, dp, theme and date conversion, icon text, and
 * parsing of a Retrofit error body into a NetworkError. Each derived LiveData emits only while it
 * is observed, because a MediatorLiveData listens to its sources only while active.
 */
package ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.blongho.country_data.Country
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.NetworkError
import observers.EventLiveData
import resources.DrawableResources
import retrofit2.Response
import spans.VerticalImageSpan
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import timber.log.Timber

fun LiveData<Boolean>.observeBoolean(owner: LifecycleOwner, observer: Observer<in Boolean>) {
    observe(owner) { observer.onChanged(it) }
}

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner) { it?.let(observer::onChanged) }
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<in T>) {
    // An object expression is used so that this names the wrapper, which unregisters itself after
    // the first value it receives.
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: Observer<T>) {
    // Inside the body the call resolves to LiveData's member observe, because members win over
    // extensions, so it does not recurse.
    observe(owner) { observer.onChanged(it) }
}

/** Observes the values that are not null. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner) { if (it != null) observer.onChanged(it) }
}

fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

/**
 * Ensure that the live data will only transmit [Boolean.true] values
 */
fun distinctBoolean(data: LiveData<Boolean>): LiveData<Boolean> {
    // False and null are dropped and the mediator stays without a value until the first true;
    // every later true is forwarded again, even if repeated.
    val mediator = MediatorLiveData<Boolean>()
    mediator.addSource(data) { liveData ->
        if (liveData == true) {
            mediator.value = true
        }
    }
    return mediator
}

@JvmName("distinctBooleanOf")
fun LiveData<Boolean>.distinctBoolean() = distinctBoolean(this)

fun MutableLiveData<Boolean>.setTrue() {
    value = true
}

fun createMutableLiveData(viewModel: ViewModel? = null) = MutableLiveData<Boolean>()

/**
 * Uses system display metrics and truncates, so 10 dp at density 2.625 gives 26.25, stored as 26.
 */
fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

@SuppressLint("ApplySharedPref")
fun SharedPreferences.editPreferences(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    action(editor)
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}

fun resolveThemeAttribute(context: Context, attrResId: Int, resolveRefs: Boolean = true): Int {
    val outValue = TypedValue()
    val theme = context.theme
    theme.resolveAttribute(attrResId, outValue, resolveRefs)
    // Returns the raw data field; if the attribute cannot be resolved it keeps TypedValue's
    // default of 0.
    return outValue.data
}

/**
 * The error body can be read only once, so later reads get nothing; returns null when there is no
 * body, the JSON parses to null, or parsing throws. The HTTP code from the raw response replaces
 * any responseCode in the body.
 */
fun <T> Response<T>.parseErrorBody(moshi: Moshi): NetworkError? = errorBody()?.string()?.let { bodyStr ->
    try {
        // Try to parse the error body as a NetworkError response
        moshi.adapter(NetworkError::class.java).lenient().fromJson(bodyStr)?.let { parsed ->
            // We have the proper data, return a new NetworkError with the correct response code
            return@let NetworkError(
                message = parsed.message,
                code = parsed.code,
                errors = parsed.errors,
                responseCode = raw().code
            )
        }
    } catch (e: Exception) {
        Timber.d(e)
        // Body doesn't contain a NetworkError response object
        null
    }
}

/**
 * Full country name,
 * i.e. NL -> Netherlands
 */
fun Country.countryName(): String {
    // The name is shown in the device's default locale, and a code that is not a known region may
    // come back as is or blank.
    return Locale("", this.alpha2).displayCountry
}

fun createIconText(context: Context, str: String, iconResId: Int, textSizeResId: Int): Spannable {
    return SpannableStringBuilder().apply {
        append(str)
        // Both spans cover the whole string, so the icon and the text size apply to every
        // character.
        setSpan(VerticalImageSpan(DrawableResources.get(context, iconResId)), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Set the correct text size
        setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(textSizeResId)), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Date.formatCompactDateTime(): String {
    // Gives fourteen digits, year down to second, with no separators, in the device's time zone.
    return LocalDateTime.ofInstant(toInstant(), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
}

fun Date.formatDate(pattern: String): String {
    // An invalid pattern makes ofPattern throw IllegalArgumentException.
    return ZonedDateTime.ofInstant(toInstant(), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern))
}

fun <T> LiveData<T>.copyLiveData(): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    // Every value is forwarded, including null.
    mediator.addSource(this) { liveData ->
        mediator.value = liveData
    }
    return mediator
}

fun <T> LiveData<T>.debounce(scope: CoroutineScope, delayMillis: Long): MediatorLiveData<T> {
    val mediator = MediatorLiveData<T>()
    var debounceJob: Job? = null
    mediator.addSource(this) {
        // Restart the delay on every change, only the latest value is forwarded
        debounceJob?.cancel()
        // With a 300 ms delay and changes at 0 and 100 ms, the first job is cancelled and the
        // source's value is set at 400 ms. Because setValue must run on the main thread, the scope
        // must dispatch there.
        debounceJob = scope.launch {
            delay(delayMillis)
            mediator.value = this@debounce.value
        }
    }
    return mediator
}

fun SharedPreferences.Editor.putValue(pair: Pair<String, Any?>) {
    val key = pair.first
    val value = pair.second

    // Null and any other type, such as Double or Set, throw IllegalStateException through error().
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> error("Only primitive types can be stored in SharedPreferences")
    }
}

/**
 * Always applies asynchronously through editPreferences.
 */
fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) = editPreferences(action = action)

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

@JvmName("observeLive")
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) = liveData.observe(owner, observer)
