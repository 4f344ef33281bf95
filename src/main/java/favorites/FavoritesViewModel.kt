/*
 * Declares FavoritesViewModel, a ViewModel subclass that adds no fields or methods.
 */
package favorites

import androidx.lifecycle.ViewModel

class FavoritesViewModel : ViewModel()
