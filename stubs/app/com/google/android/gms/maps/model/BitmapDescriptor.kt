// Stand-in for Google Maps' BitmapDescriptor (play-services-maps, which needs Play services): the marker image.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor(val bitmap: Bitmap)
