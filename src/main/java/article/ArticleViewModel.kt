/*
 * Holds the id and the loaded Article of one article, and loadArticle fetches that article for the
 * selected event and puts it into articleData.
 */
package article

import androidx.lifecycle.MutableLiveData
import api.NewsService
import app.event.EventHolder
import app.main.AnalyticsTracker
import base.DismissHandler
import ext.apiCall
import ext.dataOrNull
import nu.veldezo.event_core.data.model.Article

/** The article with [articleId]; its featured or general page shows [articleData]. */
class ArticleViewModel(val newsService: NewsService, val analytics: AnalyticsTracker) : DismissHandler() {
    val articleId = MutableLiveData<Long>()
    val articleData = MutableLiveData<Article>()
}

suspend fun loadArticle(viewModel: ArticleViewModel, id: Long) {
    // When dataOrNull yields null the let is skipped and articleData keeps its last value; value
    // is set directly, so this must run on the main thread.
    apiCall { viewModel.newsService.getArticle(EventHolder.getSelectedEventId(), id) }.dataOrNull()
        ?.let { viewModel.articleData.value = it }
}
