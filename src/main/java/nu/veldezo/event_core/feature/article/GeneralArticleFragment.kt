/*
 * Renders the general article layout as a child of another fragment. It reuses the parent's
 * ArticleViewModel instead of creating one, so whatever article data the parent loads is passed to
 * GeneralArticleObserver for this view.
 */
package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import app.databinding.ArticleGeneralBinding
import article.ArticleViewModel
import article.GeneralArticleObserver
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlin.LazyThreadSafetyMode
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeneralArticleFragment : EventBaseFragment<ArticleViewModel, ArticleGeneralBinding>(R.layout.article_general, ArticleViewModel::class) {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    // The view model is shared with the parent fragment
    override val viewModel: ArticleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireParentFragment throws when this fragment is hosted directly by an activity.
        requireParentFragment().getViewModel(clazz = ArticleViewModel::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.articleData.observe(viewLifecycleOwner, GeneralArticleObserver(this))
    }
}
