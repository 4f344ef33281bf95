/*
 * Declares a ViewModel subclass that adds no state or behaviour.
 */
package scanner

import androidx.lifecycle.ViewModel

class ScannerViewModel : ViewModel()
