package racelist

import android.os.Bundle
import androidx.navigation.NavArgs

data class RaceListBottomSheetFragmentArgs(
    @JvmField val raceId: Long = -1L
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaceListBottomSheetFragmentArgs {
            bundle.classLoader = RaceListBottomSheetFragmentArgs::class.java.classLoader
            // The directions to the race list write the selected race under "selectedRaceId".
            return RaceListBottomSheetFragmentArgs(bundle.getLong("selectedRaceId", -1L))
        }
    }
}
