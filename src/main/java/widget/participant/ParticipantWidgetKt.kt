/*
 * Builds a home-screen widget for one stored participant. It reads the participant id saved for
 * the widget, loads the participant and avatar synchronously, and wires a tap to open the splash
 * screen with a participant deep link. A main-thread loop then redraws the progress ring and
 * elapsed time every second and pushes the views to the widget manager. widgetTickers keeps one
 * live loop per widget id, so a later call for the same id replaces the entry and the older loop
 * stops on its next tick.
 */
package widget.participant

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.event.EventHolder
import app.map.ShareIntents
import preferences.PreferencesHolder
import app.repository.ParticipantsRepository
import coil.Coil
import coil.request.ImageRequest
import coil.size.PixelSize
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.splash.SplashActivity
import java.util.concurrent.ConcurrentHashMap

// The current once-per-second update loop of each widget id.
private val widgetTickers = ConcurrentHashMap<Int, Runnable>()

fun updateWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    participantsRepository: ParticipantsRepository
) {
    val prefs = context.getSharedPreferences(
        "nu.veldezo.event_core.widget.FavoriteParticipantWidget",
        Context.MODE_PRIVATE
    )

    // Get the stored participant id from shared preferences
    val participantId = prefs.getLong("appwidget_participant_id_" + appWidgetId, -1L)

    val remoteViews = RemoteViews(context.packageName, R.layout.favorite_participant_widget).apply {
        // Blocks the calling thread until the repository answers; a null participant skips all the
        // setup below.
        val participant = runBlocking {
            participantsRepository.getParticipant(participantId)
        }

        if (participant != null) {
            val intent = Intent(context, SplashActivity::class.java).apply {
                // A deep link is attached only when a selected event id is stored; otherwise the
                // tap just opens the splash screen.
                PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
                    .takeIf { it != -1L }
                    ?.let { currentEventId ->
                        val action =
                            context.getString(R.string.deep_link_base_url).let { deepLinkBaseUrl ->
                                Uri.Builder().scheme("https").authority(deepLinkBaseUrl)
                                    .appendPath(ShareIntents.applicationId)
                                    .appendPath("participant")
                                    .apply {
                                        // Falls back to the stored event id, then to -1
                                        val selectedEventId: Long? = EventHolder.selectedEvent?.id
                                            ?: PreferencesHolder.defaultPreferences
                                                .getLong("selected_event_id", -1L)
                                                .takeIf { it != -1L }
                                            ?: -1L
                                        if (selectedEventId != null) {
                                            appendQueryParameter("event_id", selectedEventId.toString())
                                        }
                                    }
                                    .appendQueryParameter(
                                        "participant_id",
                                        participant.id.toString()
                                    )
                                    .build()
                            }
                        data = action
                    }
            }
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
            setOnClickPendingIntent(R.id.widgetRoot, pendingIntent)

            // Blocks on Dispatchers.Default until Coil finishes; a profile with no image url
            // yields null straight away.
            val avatar = runBlocking(Dispatchers.Default) {
                val url = participant.profile?.imageUrl ?: return@runBlocking null

                // Same dpToPx(100) square as the progress bitmap drawn in the loop below.
                val size = dpToPx(100)
                val request =
                    ImageRequest.Builder(context).data(url)
                        .size(PixelSize(size, size)).build()

                val imageLoader = Coil.imageLoader(context)
                imageLoader.execute(request).drawable?.toBitmap()
            }

            // Show avatar if we have a url
            if (avatar != null) {
                // The view is only ever made visible here, so without an avatar the layout's own
                // visibility stays in effect.
                setViewVisibility(R.id.widgetAvatar, View.VISIBLE)
                setImageViewBitmap(
                    R.id.widgetAvatar, avatar
                )
            }

            // Set the name of the participant
            setTextViewText(
                R.id.widgetParticipantName, participant.getFullName()
            )

            // Setup progress drawable
            val participantDrawable = CircularProgressDrawable(context).apply {
                setArrowEnabled(false)
                setStrokeWidth(dpToPx(2).toFloat())
                // Uses the selected event's primary colour parsed from its string, else the app
                // accent colour; Color.parseColor throws on a string it cannot parse.
                setColorSchemeColors(
                    EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                        ?: ContextCompat.getColor(EventHolder.context, R.color.colorAccent)
                )
            }

            // Start updating the progress, top time and widget image
            val mainHandler = Handler(Looper.getMainLooper())
            // Each run recomputes progress from the participant loaded above, redraws the ring and
            // duration, pushes the views and schedules itself again one second later.
            val ticker = object : Runnable {
                override fun run() {
                    // Stops when a newer loop has replaced this one for the same widget.
                    if (widgetTickers[appWidgetId] !== this) return
                    // Calculate distance/percentage
                    val progress = participant.calculateProgress()

                    // Set the drawable to the specified values
                    participantDrawable.setStartEndTrim(0f, progress.progressRatio)
                    setTextViewText(R.id.widgetDuration, participant.formattedElapsed)
                    setImageViewBitmap(
                        R.id.widgetProgress, participantDrawable.toBitmap(
                            width = dpToPx(100), height = dpToPx(100)
                        )
                    )
                    // this@apply is the RemoteViews under construction; the same instance is
                    // changed and sent again on every tick.
                    appWidgetManager.updateAppWidget(appWidgetId, this@apply)
                    // Rescheduling only happens after the identity check passes, so a replaced
                    // loop stops after one extra run at most.
                    mainHandler.postDelayed(this, 1000)
                }
            }
            // Registering before the first post lets the first run pass the identity check and
            // makes any earlier loop for this id stop itself.
            widgetTickers[appWidgetId] = ticker
            mainHandler.post(ticker)
        }
    }
}
