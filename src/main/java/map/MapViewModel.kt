/*
 * Declares MapViewModel, a ViewModel subclass that adds no fields or methods.
 */
package map

import androidx.lifecycle.ViewModel

class MapViewModel : ViewModel()
