/*
 * A ViewModel with no state or methods beyond those it inherits.
 */
package pincode

import androidx.lifecycle.ViewModel

class PincodeViewModel : ViewModel()
