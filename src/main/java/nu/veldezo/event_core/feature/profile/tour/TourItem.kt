/*
 * Defines the fixed pages of a three-step tour, each pairing an image with a title and subtitle
 * string.
 */
package nu.veldezo.event_core.feature.profile.tour

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/**
 * Declaration order sets the ordinals 0, 1 and 2.
 */
enum class TourItem(@DrawableRes val imageRes: Int, @StringRes val titleRes: Int, @StringRes val subtitleRes: Int) {
    FIRST(R.drawable.tour_1, R.string.tour_1_title, R.string.tour_1_subtitle),
    SECOND(R.drawable.tour_2_layer, R.string.tour_2_title, R.string.tour_2_subtitle),
    THIRD(R.drawable.tour_3, R.string.tour_3_title, R.string.tour_3_subtitle),
}
