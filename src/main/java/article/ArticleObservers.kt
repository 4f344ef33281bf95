/*
 * Observers that put a loaded Article on screen. The sheet observer picks a featured or general
 * child page once, and each page's observer fills the title, date and text, the featured one also
 * loading the image through Coil. The page observers call requireView, which throws when the
 * fragment has no view, so they may only receive values while the view exists.
 */
package article

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import datetime.formatLocalized
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment

/** Puts the featured or the general page of the loaded article into the sheet, once. */
class ArticleBottomSheetObserver(private val fragment: ArticleBottomSheetFragment) : Observer<Article> {
    override fun onChanged(article: Article) {
        // A fragment already in the container means an earlier emission chose the page; returning
        // keeps later emissions from replacing it.
        if (fragment.childFragmentManager.findFragmentById(R.id.container) != null) return
        // For example, an article with featured true gets FeaturedArticleFragment and one with
        // false gets GeneralArticleFragment.
        val page = if (article.featured) FeaturedArticleFragment() else GeneralArticleFragment()
        fragment.childFragmentManager.beginTransaction().replace(R.id.container, page).commit()
    }
}

class FeaturedArticleObserver(private val fragment: FeaturedArticleFragment) : Observer<Article> {
    override fun onChanged(article: Article) {
        showArticle(fragment, article)
        // Coil's load fetches imageUrl in the background and sets the image when it arrives.
        fragment.requireView().findViewById<ImageView>(R.id.image).load(article.imageUrl)
    }
}

class GeneralArticleObserver(private val fragment: GeneralArticleFragment) : Observer<Article> {
    override fun onChanged(article: Article) = showArticle(fragment, article)
}

/**
 * Shared by both page observers, so both page layouts need the title, date and text ids.
 */
private fun showArticle(fragment: Fragment, article: Article) {
    val view = fragment.requireView()
    view.findViewById<TextView>(R.id.title).text = article.title
    // A null date leaves the field empty, since the safe call passes null to setText.
    view.findViewById<TextView>(R.id.date).text = article.date?.formatLocalized(FormatStyle.MEDIUM)
    view.findViewById<TextView>(R.id.text).text = article.text
}
