/*
 * A ViewModel subclass that declares no state or behavior of its own.
 */
package about

import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel()
