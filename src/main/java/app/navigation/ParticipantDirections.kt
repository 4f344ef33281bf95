/*
 * Navigation action to the article bottom sheet that carries the article id as a Long under
 * "articleId". The destination must read that key as a Long, because Bundle lookups are typed.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id as ViewIds

data class ParticipantDirections (val articleId: Long): NavDirections {

    override fun getActionId(): Int = ViewIds.action_global_articleBottomSheetFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("articleId", this.articleId)
        return result
    }

    override fun toString(): String = "ActionGlobalArticleBottomSheetFragment(articleId=$articleId)"

}
