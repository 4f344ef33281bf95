/*
 * Declares a view model subclass with no members of its own.
 */
package widget

import androidx.lifecycle.ViewModel

class WidgetViewModel : ViewModel()
