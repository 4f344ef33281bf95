/*
 * A ViewModel with no state or methods beyond those it inherits.
 */
package photos

import androidx.lifecycle.ViewModel

class PhotosViewModel : ViewModel()
