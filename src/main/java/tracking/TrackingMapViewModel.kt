/*
 * Declares a view model class with no members of its own.
 */
package tracking

import androidx.lifecycle.ViewModel

class TrackingMapViewModel : ViewModel()
