/*
 * Declares a ViewModel subclass that adds no state or behaviour.
 */
package results

import androidx.lifecycle.ViewModel

class ResultsViewModel : ViewModel()
