/*
 * Shows an FAQ article in a bottom sheet that skips its collapsed state and starts loading the
 * article once the view exists. The base class inflates the layout, binds the view model and posts
 * a "sheet_closed" result on dismiss.
 */
package nu.veldezo.event_core.feature.article.faq

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentFaqArticleBottomSheetBinding
import faqarticle.FaqArticleViewModel
import faqarticle.loadFaqArticle
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment

class FaqArticleBottomSheetFragment :
    EventBaseBottomSheetFragment<FaqArticleViewModel, FragmentFaqArticleBottomSheetBinding>(
        R.layout.fragment_faq_article_bottom_sheet,
        FaqArticleViewModel::class
    ) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast is needed to reach the sheet behavior.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Confines container layout animations to the container itself rather than its ancestors.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        // This scope is tied to the fragment, not its view.
        lifecycleScope.launch {
            viewModel.loadFaqArticle()
        }
    }
}
