/*
 * Reads the required event id for the event detail sheet back out of a navigation bundle.
 */
package app.race

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailBottomSheetFragmentArgs(
  val id: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDetailBottomSheetFragmentArgs {
      bundle.setClassLoader(EventDetailBottomSheetFragmentArgs::class.java.classLoader)
      val __id : Long
      // A missing "id" key throws IllegalArgumentException, because this argument has no default
      // value.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return EventDetailBottomSheetFragmentArgs(__id)
    }
  }
}
