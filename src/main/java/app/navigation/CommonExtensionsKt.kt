/*
 * Shared helpers for Koin dependency injection, Android views and bitmaps, Navigation,
 * RecyclerView clicks, colour state lists and OkHttp task logging. The functions keep no state of
 * their own. The only shared state is the global EventHolder, which the default colour in
 * createLoadingDrawable reads. Some helpers depend on call order: toBitmap draws at the measured
 * size, so the view must be measured first, for example with measureExactly. The typed
 * setItemClick builds on the untyped setItemClick, which wraps the callback in an
 * AdapterPositionClickListener.
 */
@file:JvmName("CommonExtensionsKt")

package app.navigation

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import app.event.EventHolder
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import clicks.AdapterPositionClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.definition.BeanDefinition
import ext.dpToPx
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.Duration
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import kotlin.math.max
import org.koin.core.module.Module
import nu.veldezo.event_core.data.model.UnitDistance
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import preferences.PreferencesHolder

/**
 * Logs [message] for [task] on [queue] at FINE level.
 */
fun logTaskEvent(task: Task, queue: TaskQueue, message: String) {
    val logger: Logger = TaskRunner.logger
    // "%-22s" left-aligns the message and pads it to 22 characters, so task names line up in one
    // column across log lines.
    logger.fine(queue.toString() + " " + String.format("%-22s", message) + ": " + task.name)
}

/**
 * Adds [definition]; an existing equal definition is only replaced when the definition allows overriding.
 */
fun HashSet<BeanDefinition<*>>.addDefinition(definition: BeanDefinition<*>) {
    // HashSet.add returns false when an equal definition is already present, as judged by
    // BeanDefinition's equals.
    val added = add(definition)
    // A duplicate whose options do not allow overriding fails at once instead of being dropped
    // without notice.
    if (!added && !definition.options.override) {
        throw DefinitionOverrideException("Definition '" + definition
                + "' try to override existing definition. Please use override option to fix it")
    }
    // HashSet.add never replaces an equal element. Removing first lets the new instance, with its
    // own options, take the slot.
    if (!added && definition.options.override) {
        remove(definition)
        add(definition)
    }
}

/**
 * Resolves Application from this scope with no qualifier and no parameters. Any failure of the
 * lookup surfaces as MissingAndroidContextException.
 */
fun Scope.androidApplication(): Application {
    try {
        return get(Application::class, null, null)
    } catch (e: Exception) {
        throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

/**
 * Same lookup as androidApplication, but for Context.
 */
fun Scope.androidContext(): Context {
    try {
        return get(Context::class, null, null)
    } catch (e: Exception) {
        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

/**
 * Draws this view at its measured size into a new bitmap.
 */
fun View.toBitmap(): Bitmap {
    // Uses measuredWidth and measuredHeight, so an unmeasured view gives zero sizes, and
    // Bitmap.createBitmap rejects those.
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Lays the view out again at its current bounds before drawing it into the bitmap-backed
    // canvas.
    layout(left, top, right, bottom)
    draw(canvas)
    return bitmap
}

fun <T> MutableLiveData<List<T>>.clearItems() {
    // Sets an empty list rather than null, so observers always receive a non-null list. setValue
    // must run on the main thread.
    value = emptyList()
}

fun Bitmap.flipVertically(): Bitmap {
    val matrix = Matrix()
    // A y-scale of -1 mirrors the image top to bottom. createBitmap shifts the result back into
    // bounds, so the size stays width × height.
    matrix.preScale(1.0f, -1.0f)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Formats a duration in nanoseconds as a right-aligned value in s, ms or \u00b5s.
 */
fun formatDuration(ns: Long): String {
    // Each branch rounds half away from zero by adding or subtracting half a unit before integer
    // division. For example, 1_234_567 gives (1_234_567 + 500_000) / 1_000_000 = 1 ms. The 999_500
    // limits move values that would round to 1000 up a unit: 999_499 gives 999 µs, while 999_500
    // gives 1 ms. The "s " suffix is padded to two characters to match "ms" and "µs".
    val text = when {
        ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
        ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
        ns < 999_500 -> "${(ns + 500) / 1000} \u00b5s"
        ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }
    // Right-aligns to six characters, for example "1 ms" becomes "  1 ms". Longer text is not cut.
    return String.format("%6s", text)
}

fun View.measureExactly(width: Int, height: Int) {
    // EXACTLY specs force these pixel sizes regardless of layout params, which suits off-screen
    // rendering with toBitmap.
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
}

fun createModule(
    createdAtStart: Boolean = false,
    override: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module {
    // The declaration lambda runs with the new module as its receiver, so all its definitions are
    // registered before the module is returned.
    val module = Module(createdAtStart, override)
    moduleDeclaration(module)
    return module
}

fun named(name: String): StringQualifier {
    return StringQualifier(name)
}

/**
 * Navigates with [directions] only if the current destination has its action
 * and is not already the action's destination.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    // NavDestination.getAction also searches parent graphs, so global actions are found. A null
    // currentDestination makes this a no-op.
    val action = currentDestination?.getAction(directions.actionId)
    // Skipping when already at the target avoids pushing a second copy, for example on a double
    // tap. Passing null NavOptions lets the action's own options apply.
    if (action != null && currentDestination?.id != action.destinationId) {
        navigate(directions.actionId, directions.arguments, null)
    }
}

/**
 * Handles a deep link with [uri] in this NavController's NavGraph, falling back to the timeline.
 */
fun NavController.handleDeepLink(uri: Uri) {
    // hasDeepLink checks whether any destination in the graph matches the uri. If neither branch
    // applies, nothing happens.
    if (graph.hasDeepLink(uri)) {
        navigate(uri)
    } else if (currentDestination?.getAction(R.id.timeline) != null) {
        navigate(R.id.timeline, null, null)
    }
}

/**
 * Creates a started spinner drawable; by default it uses the event's colour or the app's primary colour.
 */
fun createLoadingDrawable(
    context: Context,
    centerRadius: Int = dpToPx(24),
    strokeWidth: Int = dpToPx(4),
    colors: IntArray = intArrayOf(
        EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
    )
): Drawable {
    // The defaults are evaluated on each call. The default colour comes from EventHolder.context,
    // not from the context parameter, and Color.parseColor throws on a malformed primaryColor.
    val drawable = CircularProgressDrawable(context)
    drawable.centerRadius = centerRadius.toFloat()
    drawable.setStrokeWidth(strokeWidth.toFloat())
    drawable.setColorSchemeColors(*colors)
    // Started here, so the spinner is already animating when it is attached.
    drawable.start()
    return drawable
}

fun stringQualifier(name: String): StringQualifier {
    return StringQualifier(name)
}

fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix()
    // Rotates about the origin. createBitmap sizes the result to the rotated bounds, so a 100×50
    // bitmap becomes 50×100 at 90 degrees.
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun RecyclerView.ViewHolder.setViewClick(view: View, onClick: (Int) -> Unit) {
    // The Int passed to onClick is treated as the adapter position by the typed setItemClick
    // below.
    view.setOnClickListener(AdapterPositionClickListener(this, onClick, 0))
}

fun RecyclerView.ViewHolder.setItemClick(onClick: (Int) -> Unit) {
    itemView.setOnClickListener(AdapterPositionClickListener(this, onClick, 1))
}

/** An adapter that tells which item a position shows. */
interface ItemSource {
    /**
     * A null result reaches the listener only when T is nullable.
     */
    fun itemAt(position: Int): Any?
}

/** Hands [listener] what it takes: [holder] itself, its adapter position, or the item its [ItemSource] adapter shows there. */
@JvmName("setTypedItemClick")
inline fun <reified T> setItemClick(holder: RecyclerView.ViewHolder, noinline listener: (T) -> Unit) {
    // The checks run in order: the holder itself, then the raw position when T is Int, otherwise
    // the item from the adapter.
    holder.setItemClick { position ->
        val value = when {
            holder is T -> holder
            // For example, setItemClick<Int>(holder) { pos -> ... } receives the clicked position.
            T::class == Int::class -> position
            else -> (holder.bindingAdapter as ItemSource).itemAt(position)
        }
        // Values of another type are dropped without calling the listener. In the adapter branch,
        // an adapter that is not an ItemSource makes the cast throw.
        if (value is T) listener(value)
    }
}

/**
 * Scales this bitmap to fill [newWidth] x [newHeight], keeping its aspect ratio and cropping the overflow evenly.
 */
fun Bitmap.scaleCenterCrop(newHeight: Int, newWidth: Int): Bitmap {
    val sourceWidth = width.toFloat()
    val sourceHeight = height.toFloat()
    // Taking the larger ratio makes both scaled sides cover the target. For a 200×100 source and a
    // 100×100 target, the ratios are 0.5 and 1.0, so the scale is 1.0.
    val scale = max(newWidth.toFloat() / sourceWidth, newHeight.toFloat() / sourceHeight)
    val scaledWidth = sourceWidth * scale
    val scaledHeight = scale * sourceHeight
    // In that example left = (100 - 200) / 2 = -50, so 50 pixels are cut from each side and top
    // stays 0.
    val left = (newWidth - scaledWidth) / 2f
    val top = (newHeight - scaledHeight) / 2f
    val targetRect = RectF(left, top, scaledWidth + left, scaledHeight + top)
    val config = Bitmap.Config.ARGB_8888
    val dest = Bitmap.createBitmap(newWidth, newHeight, config)
    // The copy converts the source to ARGB_8888. A null source rect draws the whole image into
    // targetRect, and the canvas clips whatever falls outside dest.
    Canvas(dest).drawBitmap(copy(config, false), null, targetRect, null)
    return dest
}

fun BeanDefinition<*>.setIsViewModel() {
    // Marks the definition by setting its "isViewModel" property to true.
    properties["isViewModel"] = true
}

fun BottomNavigationView.setItemColors(checkedColor: Int, uncheckedColor: Int) {
    // ColorStateList uses the first spec that matches, so the checked state comes before the
    // unchecked one. Icons and text share one list.
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
    val colors = intArrayOf(checkedColor, uncheckedColor)
    itemIconTintList = ColorStateList(states, colors)
    itemTextColor = ColorStateList(states, colors)
}

/**
 * Colour list that shows [color] at reduced alpha while pressed.
 */
fun Int.pressedColorStateList(): ColorStateList {
    val color = this
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed))
    // Pressed uses alpha 130 out of 255 over the same RGB. Any other state uses the colour
    // unchanged.
    val colors = intArrayOf(ColorUtils.setAlphaComponent(color, 130), color)
    return ColorStateList(states, colors)
}
