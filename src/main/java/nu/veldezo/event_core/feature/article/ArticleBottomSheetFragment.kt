/*
 * Shows one article in a fully expanded bottom sheet. The article id comes from the navigation
 * arguments. Once the activity is created, the id is stored in the view model and loadArticle is
 * launched in the view model scope. View setup logs an analytics event for the id and hands
 * article data to ArticleBottomSheetObserver, which reacts to each update.
 */
package nu.veldezo.event_core.feature.article

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest as TrackedEvent
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsEvent
import app.databinding.FragmentArticleBottomSheetBinding
import article.ArticleArgs
import article.ArticleBottomSheetObserver
import article.ArticleViewModel
import article.loadArticle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment

class ArticleBottomSheetFragment :
    EventBaseBottomSheetFragment<ArticleViewModel, FragmentArticleBottomSheetBinding>(R.layout.fragment_article_bottom_sheet, ArticleViewModel::class) {

    companion object {
        const val INITIAL_POSITION: Int = 0
    }

    private val args by NavArgsLazy(ArticleArgs::class) {
        // Reading args before the arguments bundle is set throws rather than falling back to
        // defaults.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.apply {
            articleId.value = args.id
            // Loading runs in the view model scope, so it survives view recreation and is
            // cancelled when the view model is cleared.
            viewModelScope.launch {
                loadArticle(this@apply, args.id)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            analytics.tracker.track(TrackedEvent("update_view", AnalyticsEvent.UpdateEvent(args.id)))
            articleData.observe(viewLifecycleOwner, ArticleBottomSheetObserver(this@ArticleBottomSheetFragment))
        }
    }
}
