/*
 * Declares StatisticsViewModel, a ViewModel with no state or members.
 */
package statistics

import androidx.lifecycle.ViewModel

class StatisticsViewModel : ViewModel()
