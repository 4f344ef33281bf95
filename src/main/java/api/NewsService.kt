/*
 * Retrofit suspend calls that fetch an event's article by both ids, or the event's FAQ as an
 * Article.
 */
package api

import nu.veldezo.event_core.data.model.Article
import retrofit2.http.GET
import retrofit2.http.Path

interface NewsService {
    @GET("events/{eventId}/articles/{articleId}")
    suspend fun getArticle(@Path("eventId") eventId: Long, @Path("articleId") articleId: Long): Article

    @GET("events/{eventId}/faq")
    suspend fun getFaqArticle(@Path("eventId") eventId: Long): Article
}
