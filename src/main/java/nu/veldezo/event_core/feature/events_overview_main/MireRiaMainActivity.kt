/*
 * Hosts the events overview's navigation graph and bottom navigation while no event is selected.
 * onCreate clears the stored event id, theme, settings and selected event, sets the graph, and
 * wires view model LiveData to navigation, snackbars and intents. It then handles at most one
 * launch source: an extra_deep_link URI, or otherwise push notification extras. While resumed it
 * registers itself as LoaderHolder's SuspendLoader, whose loadAsync logs out.
 */
package nu.veldezo.event_core.feature.events_overview_main

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.api.LoaderHolder
import app.api.SuspendLoader
import bus.GlobalEvents
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import com.squareup.moshi.Moshi
import config.EventTypeChecker
import app.databinding.ActivityMireRiaMainBinding as MireRiaMainBinding
import app.event.EventHolder
import ext.editPreferences
import ext.observeEvent
import ext.observeValue
import app.logging.BreadcrumbFragmentCallbacks
import app.logging.BugsnagHolder
import app.main.MainViewModel
import app.navigation.handleDeepLink
import navigation.tintNavigation
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.PreferencesHolder
import snackbar.SnackbarBuilder
import util.getColorFromAttr

internal class MireRiaMainActivity : AppCompatActivity(), SuspendLoader {
    private val mainViewModel by viewModel<MainViewModel>()
    private val moshi by inject<Moshi>()

    private val settings by inject<EventTypeChecker>()

    /**
     * Lazy because the nav host fragment exists only after setContentView inflates the layout; the
     * cast throws if the id is missing.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.overview_nav_host) as NavHostFragment).navController
    }

    private val fragmentCallbacks = BreadcrumbFragmentCallbacks()

    lateinit var dataBinding: MireRiaMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so fragments restored there are tracked too. The true
        // flag also covers nested fragments; the callbacks are unregistered in onDestroy.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)

        overridePendingTransition(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)

        // Clear the stored event state
        PreferencesHolder.defaultPreferences.editPreferences { remove(PreferencesHolder.KEY_EVENT_ID) }
        PreferencesHolder.defaultPreferences.editPreferences { remove(PreferencesHolder.KEY_EVENT_THEME) }
        PreferencesHolder.defaultPreferences.editPreferences { remove(PreferencesHolder.KEY_EVENT_SETTINGS) }

        // Clear the current event
        EventHolder.selectedEvent = null

        BugsnagHolder.bugsnagClient?.leaveBreadcrumb("Event")

        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_events_overview_main
        )

        // Set navigation graph
        navController.apply {
            navInflater.inflate(R.navigation.main_nav_graph).apply {
                // Overrides the graph's start destination before it is set, with no start
                // arguments.
                setStartDestination(R.id.events_overview)
            }.run {
                setGraph(this, null)
            }
        }

        // Callbacks
        onBackPressedDispatcher.addCallback {
            // Back pops the navigation stack first, and the activity finishes only when there is
            // nothing left to pop.
            if (!navController.popBackStack()) finish()
        }

        // Start the main ViewModel job
        mainViewModel.launchViewModelJob()
        // Runs on every onCreate, including recreation after a configuration change.
        mainViewModel.setAnalyticsAppProperties(this@MireRiaMainActivity)

        // Observers
        mainViewModel.navigation.observe(this) { navController.navigate(it) }
        GlobalEvents.deepLinks.observeEvent(this) { navController.handleDeepLink(it) }
        mainViewModel.showError.observeValue(this) { snackbar.show() }
        mainViewModel.exceptions.observeEvent(this) { it.printStackTrace() }
        mainViewModel.eventSync.observeValue(this) { }
        mainViewModel.destination.observeValue(this) { navController.navigate(it) }
        mainViewModel.intents.observe(this) { startActivity(it) }
        // Setting the selected item lets the navigation wired by setupWithNavController switch to
        // that tab's destination.
        mainViewModel.selectedTab.observeEvent(this) { dataBinding.bottomNavigation.selectedItemId = it }

        // Setup bottom navigation
        dataBinding.bottomNavigation.apply {
            setItemRippleColor(ColorStateList.valueOf(getColorFromAttr(R.attr.colorAccent)))

            tintNavigation(
                getColorFromAttr(R.attr.colorPrimary),
                getColorFromAttr(R.attr.colorOnBackground)
            )

            // Reselecting the current tab does nothing
            setOnItemReselectedListener { }
        }

        dataBinding.bottomNavigation.setupWithNavController(navController)

        // Only show the bottom navigation on the main tabs
        navController.addOnDestinationChangedListener { _, destination, _ ->
            dataBinding.bottomNavigation.isVisible = destination.id in mainTabIds
        }

        // Open from deeplink
        if (intent.getParcelableExtra<Uri>("extra_deep_link") != null) {
            val data = intent.getParcelableExtra<Uri>("extra_deep_link")

            data?.let {
                if (data.lastPathSegment == "participant") {
                    val participantId = data.getQueryParameter("participant_id")?.toLongOrNull()
                    if (participantId != null) { mainViewModel.handleParticipantDeepLink(participantId) }
                    return
                }

                navController.handleDeepLink(data)
            }

            return
        }

        // Open from push notification
        val extras = intent.extras
        if (extras != null) {
            // A missing or non-numeric notification_id becomes -1.
            val notificationId = extras.getString("notification_id")?.toLongOrNull() ?: -1L
            // A category takes precedence over a parcelable action. The participant is decoded
            // from JSON with Moshi and is null when the extra is absent, as is a missing or
            // non-numeric article id.
            if (extras.getString("category") != null) {
                extras.getString("category")?.let { category ->
                    // Get participant from intent
                    val participant = extras.getString("participant")?.let {
                        moshi.adapter(Participant::class.java).fromJson(it)
                    }

                    val articleId = extras.getString("article_id")?.toLongOrNull()

                    mainViewModel.handleNotificationType(notificationId, category, participant, articleId)
                }
                return
            }

            // Reached only without a category; when the action is also absent, nothing is
            // forwarded.
            val notificationAction = extras.getParcelable<NotificationAction>("extra_notification_action")
            if (notificationAction != null) {
                mainViewModel.setPushEvent(notificationId, notificationAction)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister lifecycle callbacks for all fragments
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    // <editor-fold desc="SuspendLoader">

    override fun onPause() {
        super.onPause()
        // Clearing it on pause means the holder points here only while this activity is in the
        // foreground.
        LoaderHolder.instance = null
    }

    override fun onResume() {
        super.onResume()
        LoaderHolder.instance = this
    }

    override suspend fun loadAsync() {
        // As a SuspendLoader, this activity's loading work is a logout through the view model.
        mainViewModel.logout()
    }

    // </editor-fold>

    private val snackbar by lazy {
        // Built on first use: the anchor's existing children are removed once, and later errors
        // reuse the same builder.
        val anchor = findViewById<ViewGroup>(R.id.snackbar_anchor)
        anchor.removeAllViews()
        SnackbarBuilder.make(anchor).apply {
            text(R.string.general_oops)
            icon(R.drawable.ic_close_shield)
            iconBackground(R.color.colorError)
            dismissible = true
        }
    }

    /**
     * Destinations on which the bottom navigation stays visible; any other destination hides it.
     */
    val mainTabIds = listOf(
        R.id.events_overview,
        R.id.saved_events,
        R.id.profile
    )

    companion object {
        const val NO_INDEX = -1
    }
}
