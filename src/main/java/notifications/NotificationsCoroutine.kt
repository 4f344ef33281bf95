/*
 * Wraps a NotificationsViewModel as a suspending function of a coroutine scope. Invoking it starts
 * a refresh, which launches its own coroutine, so the call returns before loading ends.
 */
package notifications

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the notifications again. */
class NotificationsCoroutine(private val viewModel: NotificationsViewModel, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshNotifications()
}
