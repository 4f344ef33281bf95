/*
 * Declares a ViewModel subclass that adds no state or behaviour.
 */
package settings

import androidx.lifecycle.ViewModel

class SettingsDetailViewModel : ViewModel()
