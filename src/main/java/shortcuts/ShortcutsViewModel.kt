/*
 * Declares ShortcutsViewModel, a ViewModel with no state or members.
 */
package shortcuts

import androidx.lifecycle.ViewModel

class ShortcutsViewModel : ViewModel()
