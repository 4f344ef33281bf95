/*
 * Presents one participant in a bottom sheet dialog that navigation opens with a participantId
 * argument. On view creation it stores that id in the view model and starts a stats refresh. It
 * then connects the view model's LiveData to the views, partly through
 * ParticipantDetailBottomSheetObserver instances told apart by an integer and partly through
 * inline observers. Following goes through the activity-level eventViewModel, with thisIsMe set to
 * true before the toggle and cleared in its callback. A dismissEvent from the view model closes
 * the sheet.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics.AnalyticsRequest
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsEvent
import app.databinding.ParticipantBinding as ParticipantDetailBottomSheetBinding
import app.event.EventHolder
import ext.observeBoolean
import ext.observeEvent
import app.participantdetail.ParticipantDetailBottomSheetFragmentArgs
import app.participantdetail.ParticipantDetailBottomSheetObserver
import app.participantdetail.ParticipantDetailBottomSheetObserver2
import app.participantdetail.ParticipantDetailViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment

class ParticipantDetailBottomSheetFragment :
    EventBaseBottomSheetFragment<ParticipantDetailViewModel, ParticipantDetailBottomSheetBinding>(
        R.layout.fragment_participant_detail_bottom_sheet, ParticipantDetailViewModel::class
    ) {

    /**
     * navArgs reads the fragment arguments lazily, and onViewCreated needs participantId from
     * them.
     */
    val args: ParticipantDetailBottomSheetFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed set, dragging the sheet down hides it straight away and never
            // stops at the collapsed state.
            behavior.skipCollapsed = true
        }
    }

    /**
     * The !! throws a NullPointerException if this is called before the view model holds a
     * participant.
     */
    fun getParticipant(): Participant = viewModel.participant.value!!

    /**
     * Sends an analytics event with the participant's id and sets thisIsMe to true. It then asks
     * eventViewModel to toggle following, and the lambda passed to toggleFollow sets thisIsMe back
     * to false.
     */
    fun followParticipant(item: Participant) {
        // Track analytics event
        viewModel.analytics.sender.track(AnalyticsRequest("participant_detail_click_follow", AnalyticsEvent.ParticipantEvent2(item.id)))

        viewModel.setThisIsMe(true)

        eventViewModel.toggleFollow(requireActivity(), item) {
            viewModel.setThisIsMe(false)
        }
    }

    /**
     * The progress colour comes first. Color.parseColor throws on a primaryColor string it cannot
     * parse, so colorAccent is used only when there is no selected event or no colour.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Donut color from the event, falling back to the accent color
        binding.participantProgress.setFinishedStrokeColor(EventHolder.selectedEvent?.primaryColor
                ?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
                EventHolder.context,
                R.color.colorAccent
        ))

        with(viewModel) {
            // Set the participant ID and refresh the stats for it
            val participantId = args.participantId
            // The id is set synchronously. refreshStats runs in viewModelScope, so it is not tied
            // to this view and is cancelled only when the view model is cleared.
            participantIdState.value = participantId

            viewModelScope.launch {
                refreshStats(participantId)
            }
        }

        viewModel.participant.observe(viewLifecycleOwner, ParticipantDetailBottomSheetObserver2(this))
        // The same observer class is reused with an integer per stream: 0 for profile, 1 for
        // openTrigger, 2 for thisIsMe, 3 for stats, 5 for isBusy and 6 for isWaiting.
        eventViewModel.profile.observe(viewLifecycleOwner, ParticipantDetailBottomSheetObserver(this, 0))
        viewModel.openTrigger.observe(viewLifecycleOwner, ParticipantDetailBottomSheetObserver(this, 1))
        viewModel.thisIsMe.observe(viewLifecycleOwner, ParticipantDetailBottomSheetObserver(this, 2))
        viewModel.stats.observe(viewLifecycleOwner, ParticipantDetailBottomSheetObserver(this, 3))
        viewModel.isBusy.observe(viewLifecycleOwner, ParticipantDetailBottomSheetObserver(this, 5))
        viewModel.isWaiting.observe(viewLifecycleOwner, ParticipantDetailBottomSheetObserver(this, 6))

        // Segments and the stats text are visible only while isNotFinished is true.
        viewModel.isNotFinished.observe(viewLifecycleOwner, Observer { isNotFinished ->
            binding?.layoutSegments?.isVisible = isNotFinished
            binding?.textParticipantStats?.isVisible = isNotFinished
        })

        // A true timerLive shows layoutDuringEvent and a false one shows layoutAfterEvent, so only
        // one of them is visible.
        viewModel.timerLive.observeBoolean(viewLifecycleOwner) { shouldShow ->
            binding?.layoutDuringEvent?.isVisible = shouldShow
            binding?.layoutAfterEvent?.isVisible = shouldShow.not()
        }

        // isWaiting also has observer 6 above; this observer only toggles layoutWaitingNumber.
        viewModel.isWaiting.observe(viewLifecycleOwner) { waiting ->
            binding?.layoutWaitingNumber?.isVisible = waiting
        }

        // layoutWaiting is shown when stats or its showTimer is null, and any non-null showTimer
        // hides it.
        viewModel.stats.observe(viewLifecycleOwner, Observer { state ->
            binding?.layoutWaiting?.isVisible = state?.showTimer == null
        })

        viewModel.stats.observe(viewLifecycleOwner, Observer { stats ->
            with(stats) {
                // The fraction is turned into a percentage and truncated, so 0.456 gives 45. A
                // null asFraction gives 0.
                binding?.participantProgress?.progress = asFraction?.times(100)?.toInt() ?: 0
            }
        })

        // The selfie and follow buttons stay disabled while isBusy is true.
        viewModel.isBusy.observe(viewLifecycleOwner, Observer {
            binding?.buttonSelfie?.isEnabled = it.not()
            binding?.followButton?.isEnabled = it.not()
        })

        // This one-shot event from the view model closes the dialog.
        viewModel.dismissEvent.observeEvent(viewLifecycleOwner) {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
