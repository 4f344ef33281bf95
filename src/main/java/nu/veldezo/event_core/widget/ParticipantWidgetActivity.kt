package nu.veldezo.event_core.widget

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import widget.participant.ParticipantWidgetViewModel

/** Configures a participant widget with one of the followed participants. */
class ParticipantWidgetActivity : AppCompatActivity() {
    val viewModel: ParticipantWidgetViewModel by viewModel()

    companion object {
        const val NO_INDEX = -1
    }
}
