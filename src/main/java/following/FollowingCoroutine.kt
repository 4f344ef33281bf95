/*
 * A suspend function object whose invocation, with any scope, runs the view model's fetchFollowing
 * once.
 */
package following

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FollowingCoroutine(private val viewModel: FollowingViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchFollowing()
    }
}
