/*
 * Reads the search ranking screen's two required Long arguments from a navigation bundle.
 * fromBundle throws IllegalArgumentException naming the first missing key.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchRankingFragmentArgs(
    val raceId: Long,
    val rankingId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchRankingFragmentArgs {
            bundle.classLoader = SearchRankingFragmentArgs::class.java.classLoader
            // Both keys are checked before either is read, since getLong gives 0 for a missing
            // key.
            for (key in arrayOf("raceId", "rankingId")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            return SearchRankingFragmentArgs(bundle.getLong("raceId"), bundle.getLong("rankingId"))
        }
    }
}
