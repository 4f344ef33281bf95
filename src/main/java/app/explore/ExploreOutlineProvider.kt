package app.explore

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** Rounds the bottom corners of the explore tab's app bar. */
class ExploreOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = view.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
        outline.setRoundRect(0, -radius, view.width, view.height, radius.toFloat())
    }
}
