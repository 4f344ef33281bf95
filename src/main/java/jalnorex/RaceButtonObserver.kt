/*
 * Updates the fragment's race button for each observed Race, setting its visibility, label and
 * click listener from the race state. Null values leave the button untouched.
 */
package jalnorex

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment

/**
 * Set the [Race] data onto the [JalnoRexBottomSheetFragment.binding] button.
 */
class RaceButtonObserver<T>(
    private val fragment: JalnoRexBottomSheetFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // A non-null value that is not a Race would throw ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (value as Race?)?.let { race ->
            val b = fragment.binding!!.raceButton
            // The button is hidden only for BEFORE with no registration URL, for example BEFORE
            // with a URL shows register and AFTER always shows.
            val shouldBeVisible = !(race.state == RaceState.BEFORE && race.registrationUrl == null)
            b.isVisible = shouldBeVisible
            b.setText(
                when (race.state) {
                    RaceState.BEFORE -> R.string.general_register_now
                    RaceState.DURING, RaceState.AFTER -> R.string.general_find_participants
                }
            )

            b.setOnClickListener(RaceButtonClickListener(race, fragment))
        }
    }
}
