/*
 * Hosts the main screen for the event held in EventHolder.selectedEvent, which createIntent sets
 * before the Activity starts and onCreate initializes with LaunchInitCoroutine when it is still
 * null. onCreate sets up the layout, the navigation graph starting at the timeline, the bottom
 * navigation bound to the NavController, and the view model observers. It then handles one entry
 * route: a deep link when present, otherwise notification extras. onDestroy removes the listener
 * and callbacks held in fields, and LoaderHolder points at this Activity only between onResume and
 * onPause.
 */
package nu.veldezo.event_core.feature.event_main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import com.squareup.moshi.Moshi
import app.databinding.ActivityEventMainBinding2 as ActivityEventMainBinding
import app.event.EventHolder
import app.eventmain.ActivityObserver
import app.eventmain.BackPressedCallback
import app.eventmain.EmptyObserver
import app.eventmain.EventMainMenuListener
import app.eventmain.EventMainObserver
import app.eventmain.LaunchInitCoroutine
import app.eventmain.NavDestinationChangedListener
import ext.observe
import ext.observeEvent
import ext.resolveThemeAttribute
import kotlinx.coroutines.runBlocking
import app.api.LoaderHolder
import app.api.SuspendLoader
import app.logging.BreadcrumbFragmentCallbacks
import app.main.MainViewModel
import app.navigation.handleDeepLink
import navigation.tintNavigation
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.race.ReselectListener
import snackbar.SnackbarBuilder
import state.AppState

/**
 * Main screen for a selected [Event]
 */
class EventMainActivity : AppCompatActivity(), SuspendLoader {

    // DI Injections
    private val moshi: Moshi by inject()

    // Elements
    lateinit var dataBinding: ActivityEventMainBinding

    /**
     * Activity-scoped ViewModel
     */
    val viewModel: MainViewModel by viewModel()

    /**
     * [NavController] for the currently selected [Event]
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment).navController
    }

    /**
     * Fragment lifecycle callbacks registered while this Activity exists
     */
    private val fragmentCallbacks = BreadcrumbFragmentCallbacks()

    /**
     * Snackbar builder to handle errors
     */
    val snackbarBuilder by lazy {
        // Built on first access only; the anchor's existing child views are removed before the
        // builder wraps it, and the defaults set here are the oops text, the close icon and the
        // error background.
        SnackbarBuilder.make(findViewById<ViewGroup>(R.id.snackbar_anchor).apply { removeAllViews() }).apply {
            text(R.string.general_oops)
            icon(R.drawable.ic_close_shield)
            iconBackground(R.color.colorError)
            accentHeight = true
        }
    }

    val navBarDestinations: List<Int> = listOf(
        R.id.timeline, R.id.explore, R.id.ranking_list, R.id.rankingFilterFragment, R.id.searchRankingFragment, R.id.profile
    )

    /**
     * SuspendLoader entry point reached through LoaderHolder; here it delegates to the view
     * model's logout.
     */
    override suspend fun loadAsync() {
        viewModel.logout()
    }

    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    private val destinationListener: NavController.OnDestinationChangedListener = NavDestinationChangedListener(this, 0)

    /**
     * Fragment callbacks are registered with the recursive flag set, so fragments nested inside
     * other fragments are reported too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register the fragment lifecycle callbacks
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)

        overridePendingTransition(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)

        // Initialize when no event is selected yet
        if (EventHolder.selectedEvent == null) {
            // runBlocking makes onCreate wait for LaunchInitCoroutine to finish before the layout
            // and navigation are set up.
            runBlocking(block = LaunchInitCoroutine(this, null))
        }

        // Clear the cache when requested
        if (intent.getBooleanExtra("extra_clear_cache", false)) {
            // Runs only when the starting Intent carries extra_clear_cache as true; it defaults to
            // false.
            viewModel.launchViewModelJob()
        }

        // Prepare binding
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_main)

        // Prepare navigation
        navController.apply {
            // Set the start destination of the navigation graph
            graph = navInflater.inflate(R.navigation.main_nav_graph).apply {
                // Overrides the start destination on the inflated graph before it is assigned, so
                // the controller starts at the timeline.
                startDestination = R.id.timeline
            }

            // Register a destination listener
            addOnDestinationChangedListener(destinationListener)
        }

        // Handle back button
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressedCallback(this))

        viewModel.setAnalyticsAppProperties(this)

        // Observe the view model state
        viewModel.profile.observe(this, EventMainObserver(this, 0))
        // Each EventMainObserver gets this Activity plus an index from 0 to 4 that tells the five
        // registrations apart; participant events go to the shared
        // EmptyObserver.PARTICIPANT_IGNORER instead.
        AppState.userEvents.observeEvent(this, EventMainObserver(this, 1))
        viewModel.isLoading.observe(this, EventMainObserver(this, 2))
        viewModel.participant.observeEvent(this, EmptyObserver.PARTICIPANT_IGNORER)
        viewModel.pushAction.observe(this, EventMainObserver(this, 3))
        viewModel.linkedParticipant.observe(this, ActivityObserver(this))
        viewModel.participantLink.observeEvent(this, EventMainObserver(this, 4))

        // Prepare BottomNavigationView
        dataBinding.bottomNavigation.apply {

            // Set navigation colors
            tintNavigation(
                primary = EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary),
                secondary = resolveThemeAttribute(context, R.attr.colorOnBackground)
            )

            // The tracking item gets its own click listener; the menu checks such per-item
            // listeners before the item selection listener that NavigationUI installs below.
            menu.findItem(R.id.tracking).setOnMenuItemClickListener(EventMainMenuListener(this@EventMainActivity))

            // Reselecting the tab already shown goes to ReselectListener.
            setOnItemReselectedListener(ReselectListener)
        }

        // Connect the BottomNavigationView to the NavController
        NavigationUI.setupWithNavController(dataBinding.bottomNavigation as BottomNavigationView, navController)

        // Added after setupWithNavController, so it comes after the listener NavigationUI
        // registers; it is created with index 1 while the field instance uses index 0.
        navController.addOnDestinationChangedListener(NavDestinationChangedListener(this, 1))

        // Handle an optional deep link
        val deepLink = intent.getParcelableExtra<Uri>("extra_deep_link")
        // A deep link takes precedence, and notification extras are read only when there is none.
        // For example, a link ending in participant?participant_id=42 calls
        // handleParticipantDeepLink(42). When the id is missing or not numeric, such as abc,
        // nothing is handled, and the link is not passed on to the nav controller either.
        if (deepLink != null) {
            when (deepLink.lastPathSegment) {

                // Open participant details
                "participant" -> deepLink.getQueryParameter("participant_id")
                    ?.toLongOrNull()
                    ?.let { participantId -> viewModel.handleParticipantDeepLink(participantId) }

                // Other links are handled by the nav controller
                else -> navController.handleDeepLink(deepLink)
            }
        } else {

            // Otherwise handle the notification extras
            intent.extras?.let { extras ->
                val notificationId = extras.getString("notification_id")?.toLongOrNull() ?: -1L

                // notificationId falls back to -1 when the extra is missing or not a number, for
                // example 12x. The presence of a category string chooses the category branch over
                // the action branch.
                if (extras.getString("category") != null) {
                    // Notification with a category
                    val category = extras.getString("category") ?: return@let
                    // Participant is null when the extra is absent; otherwise its JSON is parsed
                    // through Moshi.
                    val participant = extras.getString("participant")
                        ?.let { moshi.adapter(Participant::class.java).fromJson(it) }
                    // articleId is null when absent or not numeric.
                    val articleId = extras.getString("article_id")?.toLongOrNull()
                    viewModel.handleNotificationType(notificationId, category, participant, articleId)
                } else {
                    // Notification with an action
                    val action = extras.getParcelable<NotificationAction>("extra_notification_action") ?: return@let
                    // Reached only when a NotificationAction parcel is present; otherwise the let
                    // block returns and nothing is posted.
                    viewModel.setPushEvent(notificationId, action)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clean up listeners
        navController.removeOnDestinationChangedListener(destinationListener)
        // Undoes the registration made at the start of onCreate.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    override fun onResume() {
        super.onResume()
        // LoaderHolder refers to this Activity only while it is resumed.
        LoaderHolder.instance = this
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so the holder drops its reference to this Activity once it leaves the
        // foreground.
        LoaderHolder.instance = null
    }

    companion object {
        const val NO_INDEX = -1

        /**
         * Creates an Intent for this Activity and sets the given [Event] as the selected event
         *
         * @param context The source Activity
         * @param event [Event] to open
         *
         * @return an [Intent] to use to start this Activity
         */
        fun createIntent(context: Activity, event: Event): Intent {
            // The event is stored in EventHolder rather than in Intent extras, and onCreate later
            // reads it from there.
            EventHolder.selectedEvent = event
            return Intent(context, EventMainActivity::class.java)
        }
    }
}
