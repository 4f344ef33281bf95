/*
 * Loads shortcuts page by page. init fetches the first page, and loadNextPage follows the next
 * link of the last page loaded. Both go through load, which allows only one request at a time and
 * appends each page to shortcuts.
 */
package shortcut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.AnalyticsTracker
import app.repository.RetrieveShortcutsCoroutine
import app.repository.ShortcutRepository
import base.DismissHandler
import ext.apiCall
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.DataPage
import nu.veldezo.event_core.data.model.ListShortcut

/** The selected event's shortcuts, a page at a time; [emptyState] is true when it has none. */
class ShortcutListViewModel(private val shortcutRepository: ShortcutRepository, val analytics: AnalyticsTracker) : DismissHandler() {
    val shortcuts = MutableLiveData<List<ListShortcut>>()
    val emptyState = MutableLiveData<Boolean>()
    /**
     * Null before the first page arrives and after the last page, so loadNextPage does nothing
     * then.
     */
    private var nextUrl: String? = null
    /**
     * Guards load. It is set and cleared on the main thread by viewModelScope.
     */
    private var loading = false

    init {
        load { RetrieveShortcutsCoroutine(shortcutRepository)() }
    }

    fun loadNextPage() {
        nextUrl?.let { url -> load { shortcutRepository.shortcutService.getShortcutsPage(url) } }
    }

    private fun load(call: suspend () -> DataPage<ListShortcut>) {
        // A call made while a page is loading is dropped, not queued; scrolling can ask for the
        // same page many times.
        if (loading) return
        loading = true
        viewModelScope.launch {
            // A failed call leaves the list, nextUrl and emptyState unchanged. Because loading is
            // still cleared, a later scroll retries the same URL.
            apiCall(call).dataOrNull()?.let { page ->
                nextUrl = page.pagination?.links?.next
                // With 20 shortcuts held and a page of 10, a new list of 30 is set. A new list
                // instance lets the ListAdapter see the change.
                shortcuts.value = shortcuts.value.orEmpty() + page.data
                // This is true only when the accumulated list is empty, which can happen only
                // after a page comes back with no data.
                emptyState.value = shortcuts.value.isNullOrEmpty()
            }
            loading = false
        }
    }
}
