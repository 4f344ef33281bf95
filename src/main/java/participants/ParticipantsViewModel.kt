/*
 * A ViewModel with no state or methods beyond those it inherits.
 */
package participants

import androidx.lifecycle.ViewModel

class ParticipantsViewModel : ViewModel()
