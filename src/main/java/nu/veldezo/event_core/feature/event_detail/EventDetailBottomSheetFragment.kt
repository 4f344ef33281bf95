/*
 * Bottom sheet for one event. It passes the navigation id to the view model, embeds a Google map,
 * and fills a participants list and a results list from view model streams. Loading, error,
 * sports, participants and races go to EventDetailKindObserver instances picked by index 0 to 4.
 * The event itself goes to EventDetailObserver. Adapters and the MapController live only as long
 * as the view and are released in onDestroyView. The companion's animateHeight fades a TextView
 * out, resizes it, then fades it back in.
 */
package nu.veldezo.event_core.feature.event_detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentEventDetailBottomSheetBinding as EventDetailBottomSheetBinding
import ext.observeBoolean
import map.MapController
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import org.koin.android.ext.android.inject
import participants.ParticipantsAdapter
import app.race.EventDetailBottomSheetFragmentArgs
import race.EventDetailClickListener
import race.EventDetailKindObserver
import app.race.EventDetailObserver
import app.race.EventDetailViewModel
import race.MapReadyCallback
import app.race.MaxLinesAnimatorListener
import app.race.RaceSportAdapter
import app.race.TopSpacingDecoration
import config.EventTypeChecker

class EventDetailBottomSheetFragment :
    EventBaseBottomSheetFragment<EventDetailViewModel, EventDetailBottomSheetBinding>(
        R.layout.fragment_event_detail_bottom_sheet,
        EventDetailViewModel::class
    ) {

    /**
     * inject returns a Lazy, so Koin resolves EventTypeChecker only when its value is first read.
     */
    val lazyService = inject<EventTypeChecker>()

    private val args by navArgs<EventDetailBottomSheetFragmentArgs>()
    /**
     * These three fields are nullable because they exist only between onViewCreated and
     * onDestroyView.
     */
    var headerAdapter: ParticipantsAdapter? = null
    var resultsAdapter: RaceSportAdapter? = null
    var disposable: MapController? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                skipCollapsed = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the id reaches the view model once per fragment instance and
        // before any view observer subscribes.
        viewModel.eventId.value = args.id
    }

    override fun onDestroyView() {
        // The adapter is emptied before the reference is dropped.
        headerAdapter?.submit(emptyList(), false)
        headerAdapter = null
        resultsAdapter = null
        disposable?.dispose()
        disposable = null

        // super is called last, so all cleanup runs while the view still exists.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bottomSheet.layoutTransition.setAnimateParentHierarchy(false)

        // Reuses a SupportMapFragment already in R.id.map, for example one the child fragment
        // manager restored. A new one with the map toolbar enabled is created only when none is
        // found, so recreating the view does not stack maps.
        GoogleMapOptions().apply { mapToolbarEnabled(true) }.apply {
            (this@EventDetailBottomSheetFragment.childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
                ?: SupportMapFragment.newInstance(this).apply mapFragment@{
                // The add is only scheduled by commit. getMapAsync holds the callback until the
                // map is ready, so it can be registered right away.
                this@EventDetailBottomSheetFragment.childFragmentManager.beginTransaction().apply {
                    add(R.id.map, this@mapFragment)
                }.also { it.commit() }
            }).also {
                it.getMapAsync(MapReadyCallback(this@EventDetailBottomSheetFragment, null))
            }
        }

        headerAdapter = ParticipantsAdapter(true)
        binding.eventParticipants.apply {
            adapter = headerAdapter
        }

        resultsAdapter = RaceSportAdapter()
        binding.eventResultsListView.apply {
            adapter = resultsAdapter
        }

        // Each view creation gets a new binding, so the decoration is added once per RecyclerView
        // instance.
        binding.eventResultsListView.addItemDecoration(
            TopSpacingDecoration(
                this
            )
        )

        binding.eventInfo.setOnClickListener(
            EventDetailClickListener(
                this
            )
        )

        // Loading and error are observed with observeBoolean, while the other streams use observe.
        viewModel.loading.observeBoolean(viewLifecycleOwner, EventDetailKindObserver(this, 0))
        viewModel.error.observeBoolean(viewLifecycleOwner, EventDetailKindObserver(this, 1))

        viewModel.event.observe(viewLifecycleOwner, EventDetailObserver(this))
        viewModel.sports.observe(viewLifecycleOwner, EventDetailKindObserver(this, 2))
        viewModel.participants.observe(viewLifecycleOwner, EventDetailKindObserver(this, 3))
        viewModel.races.observe(viewLifecycleOwner, EventDetailKindObserver(this, 4))
    }

    companion object {
        @JvmStatic
        fun animateHeight(sheet: EventDetailBottomSheetFragment, view: TextView, maxLines: Int, height: Int) {
            // Each animator runs 200 ms, so the sequence takes 600 ms in total: alpha to 0, height
            // to the target, alpha back to 1.
            val anim1 = ObjectAnimator.ofFloat(view, "alpha", 0f).apply { duration = 200 }
            val anim2 =
                ObjectAnimator.ofInt(view, "height", height).apply { duration = 200 }.apply {
                    // This listener receives the view and maxLines along with the height step.
                    addListener(
                        MaxLinesAnimatorListener(view, maxLines)
                    )
                }
            val anim3 = ObjectAnimator.ofFloat(view, "alpha", 1f).apply { duration = 200 }

            AnimatorSet().apply {
                playSequentially(anim1, anim2, anim3)
            }.also {
                it.start()
            }
        }
    }
}
