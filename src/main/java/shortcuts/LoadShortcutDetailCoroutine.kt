/*
 * Loads one shortcut into ShortcutDetailViewModel, keeping isSaving true while the fetch runs. A
 * failed fetch keeps the previous shortcut but sets isEnabled to false.
 */
package shortcuts

import ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadShortcutDetailCoroutine(
    private val viewModel: ShortcutDetailViewModel,
    private val shortcutId: Long,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSaving.value = true
        val shortcut = viewModel.shortcutRepository.fetchShortcut(shortcutId).dataOrNull()
        shortcut?.let { viewModel.shortcut.value = it }
        viewModel.isEnabled.value = shortcut != null
        viewModel.isSaving.value = false
    }
}
