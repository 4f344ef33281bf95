/*
 * A ViewModel subclass with no members; it adds nothing to ViewModel.
 */
package account

import androidx.lifecycle.ViewModel

class AccountDeleteViewModel : ViewModel()
