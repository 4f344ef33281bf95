/*
 * A ViewModel subclass that declares no fields, methods or state.
 */
package account

import androidx.lifecycle.ViewModel

class AccountEmailViewModel : ViewModel()
