/*
 * Turns an Android view into a map marker image using the maps utility IconGenerator.
 */
package marker

import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator

/** Draws [view] as a marker image. */
fun IconGenerator.createMarkerIcon(view: View): BitmapDescriptor {
    // The view must be set before makeIcon, which draws the content set most recently.
    setContentView(view)
    return BitmapDescriptorFactory.fromBitmap(makeIcon())
}
