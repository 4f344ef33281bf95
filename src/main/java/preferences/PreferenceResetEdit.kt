package preferences

import android.content.SharedPreferences

/** Stores [rankingId] as the last viewed ranking; null forgets it. */
class PreferenceResetEdit(private val rankingId: Long?) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putSelectedRankingId(rankingId)
    }
}
