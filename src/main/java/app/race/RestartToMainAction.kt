/*
 * Callable action that starts the main activity for the given event from the detail sheet. It then
 * calls finishAffinity, which closes the current activity and those below it in the task that
 * share its affinity.
 */
package app.race

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.event_main.EventMainActivity

class RestartToMainAction(
    private val fragment: EventDetailBottomSheetFragment,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            EventMainActivity.createIntent(
                fragment.requireActivity(),
                event
            )
        )
        fragment.activity?.finishAffinity()
    }
}
