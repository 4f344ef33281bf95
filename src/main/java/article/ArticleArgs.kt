package article

import android.os.Bundle
import androidx.navigation.NavArgs

/** The article sheet's argument: the directions put the article's id under "articleId". */
data class ArticleArgs(val id: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleArgs {
            bundle.classLoader = ArticleArgs::class.java.classLoader
            if (!bundle.containsKey("articleId")) {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            return ArticleArgs(bundle.getLong("articleId"))
        }
    }
}
