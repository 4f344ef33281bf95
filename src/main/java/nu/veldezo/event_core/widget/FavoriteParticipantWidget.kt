/*
 * Home-screen widget provider: on each update it redraws every widget id it receives by calling
 * updateWidget with a dependency fetched from Koin.
 */
package nu.veldezo.event_core.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import widget.participant.updateWidget

/** The home-screen widget of one followed participant, chosen in [ParticipantWidgetActivity]. */
class FavoriteParticipantWidget : AppWidgetProvider(), KoinComponent {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // get() takes its type from updateWidget's fourth parameter.
        appWidgetIds.forEach { updateWidget(context, appWidgetManager, it, get()) }
    }
}
