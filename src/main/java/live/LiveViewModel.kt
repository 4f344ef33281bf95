/*
 * Declares LiveViewModel, a ViewModel subclass that adds no fields or methods.
 */
package live

import androidx.lifecycle.ViewModel

class LiveViewModel : ViewModel()
