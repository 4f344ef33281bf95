/*
 * Holds the selected event's FAQ article in live data, which a suspend extension fills through
 * NewsService.
 */
package faqarticle

import androidx.lifecycle.MutableLiveData
import api.NewsService
import app.event.EventHolder
import base.DismissHandler
import ext.apiCall
import ext.dataOrNull
import nu.veldezo.event_core.data.model.Article

/** The selected event's FAQ article, shown by the sheet's binding. */
class FaqArticleViewModel(val newsService: NewsService) : DismissHandler() {
    val faqArticle = MutableLiveData<Article>()
}

/**
 * If dataOrNull is null, faqArticle keeps its previous value, so observers go on showing the
 * earlier article.
 */
suspend fun FaqArticleViewModel.loadFaqArticle() {
    apiCall { newsService.getFaqArticle(EventHolder.getSelectedEventId()) }.dataOrNull()?.let { faqArticle.value = it }
}
