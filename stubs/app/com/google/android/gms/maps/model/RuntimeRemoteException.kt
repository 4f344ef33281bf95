// Stand-in for Google Maps' RuntimeRemoteException (play-services-maps, which needs Play services).
package com.google.android.gms.maps.model

class RuntimeRemoteException(cause: Exception) : RuntimeException(cause)
