// Reaches library-internal lifecycle types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Process.myPid
import android.os.Process.myUid
import androidx.core.content.PermissionChecker
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Returns the value unchanged so a check and an assignment fit in one expression; any negative
 * input, such as -1, throws IllegalArgumentException with no message.
 */
fun checkArgumentNonnegative(value: Int): Int {
    if (value < 0) {
        throw IllegalArgumentException()
    }
    return value
}

/**
 * The message is turned into text only when reference is null, so a null errorMessage produces the
 * message "null".
 */
fun <T : Any> checkNotNullWithMessage(reference: T?, errorMessage: Any?): T {
    if (reference == null) {
        throw NullPointerException(errorMessage.toString())
    }
    return reference
}

/**
 * Checks the runtime permission for this process first, then the app-op tied to it, and answers
 * with PERMISSION_GRANTED, PERMISSION_DENIED or PERMISSION_DENIED_APP_OP.
 */
fun checkAppOpPermission(context: Context, permission:String): Int {
    val pid = myPid()
    val uid = myUid()
    var packageName: String? = context.packageName
    if (context.checkPermission(permission, pid, uid) != PackageManager.PERMISSION_DENIED
    ) {
        // A permission that has no app-op passes on the runtime check alone.
        val op = AppOpsManager.permissionToOp(permission)
            ?: return AppOpsManager.MODE_ALLOWED
        // When the context reports no package name, the first package sharing this uid stands in;
        // a uid with no packages is denied.
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.isEmpty()) {
                return PackageManager.PERMISSION_DENIED
            }
            packageName = packages[0]
        }
        val appOpsManager = context.getSystemService(AppOpsManager::class.java)!!
        // The NoThrow variant reports a mode instead of throwing, and every mode other than
        // allowed maps to the app-op denial.
        val mode =  appOpsManager.noteProxyOpNoThrow(op, packageName)
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return PermissionChecker.PERMISSION_DENIED_APP_OP
        }
        return PackageManager.PERMISSION_GRANTED;
    } else {
        return PackageManager.PERMISSION_DENIED;
    }
}

/**
 * Uses the lifecycle's own internal scope slot, so repeated calls for one owner return the same
 * scope; the loop retries when another thread publishes first.
 */
fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
    val lifecycle = owner.lifecycle
    while (true) {
        val existing = lifecycle.mInternalScopeRef.get() as LifecycleCoroutineScope?
        if (existing != null) {
            return existing
        }
        val newScope = LifecycleCoroutineScopeImpl(lifecycle, SupervisorJob() + Dispatchers.Main.immediate)
        // compareAndSet stores the new scope only if the slot is still empty; on failure the loop
        // rereads and returns the scope the other caller stored.
        if (lifecycle.mInternalScopeRef.compareAndSet(null, newScope)) {
            // Start observing the lifecycle on the main thread once the scope is published
            newScope.launch(Dispatchers.Main.immediate) {
                // Observing the lifecycle lets the scope cancel itself on destruction; a lifecycle
                // already DESTROYED ranks below INITIALIZED, so the scope is cancelled at once.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(newScope)
                } else {
                    coroutineContext.cancel()
                }
            }
            return newScope
        }
    }
}

/**
 * Wraps the query executor once and caches the dispatcher in backingFieldMap under a fixed key, so
 * later calls reuse the same dispatcher.
 */
fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcher {
    val backingFieldMap = database.backingFieldMap
    var dispatcher = backingFieldMap["QueryDispatcher"]
    if (dispatcher == null) {
        dispatcher = database.queryExecutor.asCoroutineDispatcher()
        backingFieldMap["QueryDispatcher"] = dispatcher
    }
    return dispatcher as CoroutineDispatcher
}

/**
 * Same caching as getQueryDispatcher, under a separate key for the transaction executor.
 */
fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcher {
    val backingFieldMap = database.backingFieldMap
    var dispatcher = backingFieldMap["TransactionDispatcher"]
    if (dispatcher == null) {
        dispatcher = database.transactionExecutor.asCoroutineDispatcher()
        backingFieldMap["TransactionDispatcher"] = dispatcher
    }
    return dispatcher as CoroutineDispatcher
}

/**
 * The block keeps running for timeoutInMs, 5000 by default, after the last observer leaves, and is
 * cancelled only if none returns in that time.
 */
fun <T> liveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L,
    block: suspend LiveDataScope<T>.() -> Unit,
): LiveData<T> {
    return CoroutineLiveData(context, timeoutInMs, block)
}

fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null,
): Bitmap {
    // A BitmapDrawable whose config matches is returned as its own bitmap when the size is
    // intrinsic, otherwise scaled with filtering.
    if (this is BitmapDrawable && (config == null || bitmap.config == config)) {
        if (width == intrinsicWidth && height == intrinsicHeight) {
            return bitmap
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    // Bounds are saved because drawing needs them set to the target size; restoring them
    // afterwards leaves the drawable as callers had it.
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom

    // Without a config ARGB_8888 is used; a drawable with no intrinsic size, such as one reporting
    // -1, makes createBitmap throw unless a size is given.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
