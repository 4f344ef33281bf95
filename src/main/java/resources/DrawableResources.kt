package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** Drawables by resource id. An id that holds no picture, such as a font, gives the plain icon placeholder. */
object DrawableResources {
    fun get(context: Context, id: Int): Drawable {
        val picture = if (context.resources.getResourceTypeName(id) == "drawable") id else R.drawable.icon_placeholder
        return AppCompatResources.getDrawable(context, picture)!!
    }
}
