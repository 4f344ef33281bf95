package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import app.viewmodel.FragmentViewModelFactory
import article.ArticleViewModel
import article.FeaturedArticleObserver
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlin.LazyThreadSafetyMode
import nu.veldezo.event_core.feature.base.EventBaseFragment
import viewmodel.ViewModelFactory

/**
 * Renders the parent fragment's article data with the featured layout.
 */
class FeaturedArticleFragment : EventBaseFragment(R.layout.article_featured, ArticleViewModel::class) {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    // The view model is shared with the parent fragment
    override val viewModel: ArticleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Store and owner come from the parent, so this fragment only works as a child fragment.
        // The lazy is unsynchronised, so it is read on the main thread only.
        FragmentViewModelFactory.create(
            this,
            null,
            null,
            { ViewModelFactory(requireParentFragment().viewModelStore, requireParentFragment()) },
            ArticleViewModel::class,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.articleData.observe(viewLifecycleOwner, FeaturedArticleObserver(this))
    }
}
