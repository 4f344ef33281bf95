/*
 * Fills a success screen from intent extras and, when asked to, closes it through a delayed
 * LiveData value.
 */
package nu.veldezo.sportid.successmodal

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.liveData
import app.observers.FragmentObserver
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.delay

/** Shows a success [title] and [description] (string resources); closes by itself when asked to. */
class SuccessModalActivity : AppCompatActivity() {

	/**
	 * The default -1 stands for no custom colour, so an extra of -1 (opaque white as ARGB) leaves
	 * the title colour unchanged.
	 */
	private val customPrimary by lazy { intent.getIntExtra("extra_custom_primary", -1) }
	private val customTransition by lazy { intent.getIntArrayExtra("extra_custom_transition") }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Applied only for exactly two ids, read as the enter animation and then the exit
		// animation.
		customTransition?.takeIf { it.size == 2 }?.let { overridePendingTransition(it[0], it[1]) }
		setContentView(R.layout.activity_success_modal)

		val title = findViewById<TextView>(R.id.title)
		// The title and description extras are string resource ids and must both be present; the
		// default 0 names no resource.
		title.setText(intent.getIntExtra("title", 0))
		findViewById<TextView>(R.id.description).setText(intent.getIntExtra("description", 0))
		if (customPrimary != -1) {
			title.setTextColor(customPrimary)
		}

		if (intent.getBooleanExtra("close_automatically", false)) {
			liveData {
				delay(CLOSE_DELAY_MS)
				emit(true)
			}.observe(this, FragmentObserver(this))
		}
	}

	companion object {
		const val CLOSE_DELAY_MS = 3000L
	}
}
