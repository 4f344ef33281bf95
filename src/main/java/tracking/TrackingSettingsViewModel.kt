/*
 * Declares another view model class that adds no state or behaviour.
 */
package tracking

import androidx.lifecycle.ViewModel

class TrackingSettingsViewModel : ViewModel()
