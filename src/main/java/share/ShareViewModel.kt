/*
 * Declares ShareViewModel, a ViewModel with no state or members.
 */
package share

import androidx.lifecycle.ViewModel

class ShareViewModel : ViewModel()
