/*
 * Shows the settings list and reacts to its data. onViewCreated records a settings_view analytics
 * event and tints the loading indicator. It then attaches a SettingsAdapter wired to click and
 * toggle handlers, and observes settingsData, content and redirectTo through SettingsObserver with
 * indices 0 to 2. Two activity result launchers are registered at construction, each routed to
 * SettingsResultHandler with its own index.
 */
package nu.veldezo.event_core.feature.settings

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import app.databinding.FragmentSettingsBinding
import app.event.EventHolder
import config.EventTypeChecker
import app.tracking.TrackerHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.observeEvent
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.android.ext.android.inject
import settingsscreen.SettingsAdapter
import settingsscreen.SettingsItemClickHandler
import settingsscreen.SettingsObserver
import settingsscreen.SettingsResultHandler
import settingsscreen.SettingsToggleHandler
import settings.SettingsViewModel

class SettingsFragment : EventBaseFragment<SettingsViewModel, FragmentSettingsBinding>(
    R.layout.fragment_settings,
    SettingsViewModel::class
) {
    /**
     * Nullable so onDestroyView can drop it along with the RecyclerView's reference; it is
     * recreated on each onViewCreated.
     */
    var adapter: SettingsAdapter? = null

    private val eventTypeChecker: EventTypeChecker by inject()

    /**
     * Built during construction from eventTypeChecker, so the injected value is resolved at that
     * point rather than on first use.
     */
    private val trackerHolder = TrackerHolder(eventTypeChecker)

    /**
     * Registered as property initializers because registerForActivityResult has to be called
     * before the fragment is created.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingsResultHandler(this, 0)
        )

    val secondResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingsResultHandler(this, 1)
        )

    override fun onDestroyView() {
        // Detaches the adapter before calling super, so the adapter and its handlers that hold
        // this fragment are not kept alive beyond the view.
        binding.recyclerView.adapter = null
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track page view
        viewModel.analytics.tracker.track(AnalyticsRequest("settings_view", AnalyticsEvent.EventIdEvent()))

        // Configure the loading indicator
        binding.indicator.setIndicatorColor(
            EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
        )

        adapter = SettingsAdapter(
            SettingsItemClickHandler(this),
            SettingsToggleHandler(this)
        )

        // Set adapter
        binding.recyclerView.adapter = adapter

        viewModel.settingsData.observe(viewLifecycleOwner, SettingsObserver(this, 0))

        viewModel.content.observe(viewLifecycleOwner, SettingsObserver(this, 1))

        // Observe emits to redirect to a certain page
        viewModel.redirectTo.observeEvent(viewLifecycleOwner, SettingsObserver(this, 2))
    }
}
