/*
 * A ViewModel subclass with an empty body and no behavior added.
 */
package account

import androidx.lifecycle.ViewModel

class AccountPasswordViewModel : ViewModel()
