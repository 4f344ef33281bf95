/*
 * A ViewModel subclass that declares nothing beyond what ViewModel provides.
 */
package account

import androidx.lifecycle.ViewModel

class AccountViewModel : ViewModel()
