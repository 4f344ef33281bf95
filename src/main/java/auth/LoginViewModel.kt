/*
 * A view model with no state or methods of its own.
 */
package auth

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel()
