package preferences

import android.content.SharedPreferences

/** Stores [raceId] as the race the ranking list reopens. */
class LastViewedRaceEdit(private val raceId: Long) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putLong("last_viewed_ranking_race", raceId)
    }
}
