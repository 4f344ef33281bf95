/*
 * Declares a ViewModel subclass that adds no state or behaviour.
 */
package registration

import androidx.lifecycle.ViewModel

class RegistrationViewModel : ViewModel()
