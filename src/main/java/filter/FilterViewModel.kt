/*
 * Declares FilterViewModel, a ViewModel subclass that adds no fields or methods.
 */
package filter

import androidx.lifecycle.ViewModel

class FilterViewModel : ViewModel()
