/*
 * Widget configuration screen. It loads participants, lists the followed ones by full name, and on
 * a tap stores that participant's id for this widget, draws the widget, and returns RESULT_OK with
 * the widget id.
 */
package nu.veldezo.event_core.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch.CallbackDispatcher
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import widget.participant.ParticipantWidgetViewModel
import widget.participant.updateWidget

/** Configures a participant widget with one of the followed participants. */
class ParticipantWidgetActivity : AppCompatActivity() {
    val viewModel: ParticipantWidgetViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_participant_widget)
        // Without the extra the id is INVALID_APPWIDGET_ID, and that value also goes into the
        // preference key.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Set first, so leaving before a choice reports a cancelled configuration and the launcher
        // does not add the widget.
        setResult(RESULT_CANCELED)

        val refresh = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val list = findViewById<ListView>(R.id.list)
        val refreshListener = CallbackDispatcher(this)
        refresh.setOnRefreshListener(refreshListener)
        viewModel.isWorking.observe(this) { refresh.isRefreshing = it }
        viewModel.participants.observe(this) { participants ->
            val followed = participants.filter { it.is_following }
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, followed.map { it.getFullName() })
            // The key ends with the widget id, so each widget keeps its own participant; commit
            // writes synchronously before updateWidget runs.
            list.setOnItemClickListener { _, _, position, _ ->
                getSharedPreferences("nu.veldezo.event_core.widget.FavoriteParticipantWidget", Context.MODE_PRIVATE).edit()
                    .putLong("appwidget_participant_id_$appWidgetId", followed[position].id).commit()
                updateWidget(this, AppWidgetManager.getInstance(this), appWidgetId, viewModel.participantsRepository)
                setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
                finish()
            }
        }
        // Starts the first load through the same dispatcher that pull-to-refresh calls.
        refreshListener.onRefresh()
    }

    companion object {
        const val NO_INDEX = -1
    }
}
