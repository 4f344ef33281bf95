/*
 * Shows a dialog after a participant finishes a race. The participant id from the navigation
 * arguments is copied into the view model during onCreate, before any view work. The view then
 * logs an analytics event, wires the close button and selfie label, and posts a FinishRunnable. It
 * also observes the share trigger and the race result.
 */
package nu.veldezo.event_core.feature.race_finish

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import androidx.navigation.NavArgsLazy
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FinishDialogBindingBase
import app.analytics.AnalyticsEvent
import app.event.EventHolder
import ext.observeBoolean
import nu.veldezo.event_core.data.model.SelfieOverlayType
import nu.veldezo.event_core.feature.base.EventBaseDialogFragment
import app.observers.FragmentObserver
import race.RaceFinishClickListener
import finish.FinishDetails
import racefinish.RaceFinishArgs
import racefinish.RaceFinishObserver
import runnables.FinishRunnable

class RaceFinishDialogFragment : EventBaseDialogFragment<FinishDetails, FinishDialogBindingBase>(
    R.layout.fragment_race_finish_dialog,
    FinishDetails::class
) {

    /**
     * Exposed as a plain field holding the lazy wrapper itself, so callers read it through value.
     */
    @JvmField
    val navArgs = NavArgsLazy(RaceFinishArgs::class) {
        // Throws when the dialog was opened without an arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the view model has the participant id before onViewCreated registers
        // the raceResult observer.
        viewModel.participantId.value = navArgs.value.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsRequest("race_finish_view", AnalyticsEvent.EventIdEvent()))

        binding.closeButton.setOnClickListener(RaceFinishClickListener(this))

        // Falls back to SelfieOverlayType.TRACX when no event is selected or the event has no
        // overlay type.
        binding.selfieButton.setText((EventHolder.selectedEvent?.selfieOverlayType ?: SelfieOverlayType.TRACX).buttonTextRes)
        // Posting queues the runnable on the view's message queue, so it runs after onViewCreated
        // returns rather than inside it.
        binding.content.post(FinishRunnable(this))

        viewModel.shareTrigger.observeBoolean(viewLifecycleOwner, FragmentObserver(this))
        viewModel.raceResult.observe(viewLifecycleOwner, RaceFinishObserver(this))
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
