/*
 * Declares StartNumberViewModel, a ViewModel with no state or members.
 */
package startnumber

import androidx.lifecycle.ViewModel

class StartNumberViewModel : ViewModel()
