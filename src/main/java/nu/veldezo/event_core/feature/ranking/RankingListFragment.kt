/*
 * Drives the rankings screen, which has a race selector, a paged participant ranking with
 * pull-to-refresh, a filter header and a linked participant card. onCreate restores the last
 * viewed race from default preferences and listens for a race chosen elsewhere through a fragment
 * result. onViewCreated builds both adapters and subscribes the view model and the shared
 * eventViewModel streams to observers, each with its own integer. onDestroyView detaches the
 * adapters and the scroll listener before calling super.
 */
package nu.veldezo.event_core.feature.ranking

import actions.OpenRaceInfoAction
import app.analytics.AnalyticsEvent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsRequest
import androidx.fragment.app.setFragmentResultListener
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentRankingListBinding
import app.event.EventHolder
import ext.edit
import ext.observeBoolean
import ext.observeEvent
import ext.observeOnce
import ext.observeValue
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.observers.ScrollToTopListener
import preferences.LastViewedRaceEdit
import preferences.PreferenceResetEdit
import preferences.PreferencesHolder
import app.ranking.LoadNextAction
import app.ranking.LoadPreviousAction
import app.ranking.OpenSettingsAction
import app.ranking.ParticipantAdapter
import app.ranking.ParticipantClickAction
import ranking.RaceAdapter
import app.ranking.RaceObserver
import ranking.RaceSelectedAction
import app.ranking.RankingListObserver
import app.ranking.RankingViewModel as RankingListViewModel
import app.ranking.RankingObserver
import app.dispatch.CallbackDispatcher
import app.ranking.loadLinkedParticipantPage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RankingListFragment :
    EventBaseFragment<RankingListViewModel, FragmentRankingListBinding>(
        R.layout.fragment_ranking_list,
        RankingListViewModel::class
    ) {

    /**
     * Both adapters exist only from onViewCreated to onDestroyView, which is why they are nullable
     * and cleared there.
     */
    @JvmField var raceAdapter: RaceAdapter? = null
    @JvmField var rankingAdapter: ParticipantAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the stored marker for no saved race, so a first launch calls selectRace(null), and
        // a saved 42 calls selectRace(42).
        val lastViewedRaceId = PreferencesHolder.defaultPreferences.getLong("last_viewed_ranking_race", -1L)
        viewModel.selectRace(if (lastViewedRaceId != -1L) lastViewedRaceId else null)

        // This is registered in onCreate, so it is set once per fragment instance rather than
        // again on each view recreation.
        setFragmentResultListener("request_selected_race") { _, bundle ->
            val rankingId = bundle.getLong("key_selected_race", -1L)

            // The steps run in this order: save the pick as the last viewed race, apply
            // PreferenceResetEdit, log the click, and then select the race.
            PreferencesHolder.defaultPreferences.edit(action = LastViewedRaceEdit(rankingId))
            PreferencesHolder.defaultPreferences.edit(action = PreferenceResetEdit(null))

            viewModel.analytics.tracker.track(
                AnalyticsRequest(
                    "rankings_click_race",
                    AnalyticsEvent.RaceEvent(rankingId)
                )
            )

            viewModel.selectRace(rankingId)
        }
    }

    /**
     * The recycler views drop their adapters and the scroll listener is removed before super runs,
     * because the adapters and listener hold actions bound to this fragment and must not outlive
     * the view.
     */
    override fun onDestroyView() {
        binding.run {
            eventRankings.adapter = null
            eventRanking.setOnScrollChangeListener(null)
            eventRanking.adapter = null
        }

        raceAdapter = null
        rankingAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.analytics.tracker.track(AnalyticsRequest("rankings_view", AnalyticsEvent.EventIdEvent()))

        // The spinner uses the selected event's primaryColor string parsed as a color, and falls
        // back to colorPrimary when there is no event or no color.
        binding.refresh.run {
            setColorSchemeColors(
                EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(
                        EventHolder.context,
                        R.color.colorPrimary
                    )
            )
            setOnRefreshListener(CallbackDispatcher(this@RankingListFragment))
        }

        raceAdapter = RaceAdapter(RaceSelectedAction(this))
        binding.eventRankings.adapter = raceAdapter

        // The click, previous-page, next-page and settings actions are each bound to this
        // fragment; SearchRankingFragment builds the same adapter with false and no settings
        // action.
        rankingAdapter = ParticipantAdapter(
            true,
            ParticipantClickAction(this),
            LoadPreviousAction(this),
            LoadNextAction(this),
            OpenSettingsAction(this)
        )

        binding.eventRankingView.layoutTransition.setAnimateParentHierarchy(false)
        binding.eventRanking.setOnScrollChangeListener(ScrollToTopListener(this))
        binding.eventRanking.adapter = rankingAdapter

        binding.filterHeader.infoIcon.setOnClickListener(OpenRaceInfoAction(this))
        // Nothing happens when linkedParticipantLink is null. Otherwise the load runs in
        // viewModelScope, so it is tied to the view model rather than to this view.
        binding.linkedParticipant.root.setOnClickListener {
            viewModel.linkedParticipantLink?.let { viewModel.viewModelScope.launch { viewModel.loadLinkedParticipantPage(it) } }
        }

        // Each stream below goes to a RankingListObserver with a distinct number, so all of these
        // UI updates pass through one observer class.
        viewModel.loadingState.observe(viewLifecycleOwner, RankingListObserver(this, 0))
        viewModel.loading.observeBoolean(
            viewLifecycleOwner,
            RankingListObserver(this, 7)
        )
        viewModel.empty.observeBoolean(viewLifecycleOwner, RankingListObserver(this, 8))
        viewModel.refreshing.observeBoolean(
            viewLifecycleOwner,
            RankingListObserver(this, 9)
        )
        viewModel.filterActive.observeBoolean(
            viewLifecycleOwner,
            RankingListObserver(this, 10)
        )
        viewModel.error.observeBoolean(viewLifecycleOwner, RankingListObserver(this, 11))

        // Races are taken only once per view through observeOnce, while the other streams keep
        // delivering.
        viewModel.races.observeOnce(viewLifecycleOwner, RankingListObserver(this, 12))
        viewModel.rankings.observe(
            viewLifecycleOwner,
            RankingListObserver(this, 13)
        )
        // The selected race and ranking use their own observer classes instead of a numbered
        // RankingListObserver.
        viewModel.selectedRace.observe(viewLifecycleOwner, RaceObserver(this))
        viewModel.selectedRanking.observe(viewLifecycleOwner, RankingObserver(this))

        viewModel.participantEmpty.observe(
            viewLifecycleOwner,
            RankingListObserver(this, 15)
        )
        viewModel.participant.observe(
            viewLifecycleOwner,
            RankingListObserver(this, 14)
        )

        viewModel.stats.observe(viewLifecycleOwner, RankingListObserver(this, 1))
        viewModel.participants.observe(
            viewLifecycleOwner,
            RankingListObserver(this, 2)
        )

        // Participant changes and the profile come from the event-wide eventViewModel, not this
        // screen's view model.
        eventViewModel.participant.observeEvent(viewLifecycleOwner, RankingListObserver(this, 3))
        eventViewModel.profile.observe(viewLifecycleOwner, RankingListObserver(this, 4))

        viewModel.searching.observeValue(viewLifecycleOwner, RankingListObserver(this, 5))
        viewModel.filterVisible.observe(
            viewLifecycleOwner,
            RankingListObserver(this, 6)
        )
    }
}
