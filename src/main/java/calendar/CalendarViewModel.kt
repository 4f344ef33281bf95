/*
 * A view model with no state or methods of its own.
 */
package calendar

import androidx.lifecycle.ViewModel

class CalendarViewModel : ViewModel()
