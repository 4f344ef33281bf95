/*
 * A ViewModel subclass with no state or methods of its own.
 */
package dashboard

import androidx.lifecycle.ViewModel

class DashboardViewModel : ViewModel()
