// Stand-in for fotoapparat's orientation helpers (not served).
package util

import orientation.Orientation

object OrientationUtils {
    fun fromDegrees(degrees: Int): Orientation = when (degrees) {
        90 -> Orientation.Landscape.Normal
        180 -> Orientation.Portrait.Reversed
        270 -> Orientation.Landscape.Reversed
        else -> Orientation.Portrait.Normal
    }
}
