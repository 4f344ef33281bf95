/*
 * Declares LeaderboardViewModel, a ViewModel subclass that adds no fields or methods.
 */
package leaderboard

import androidx.lifecycle.ViewModel

class LeaderboardViewModel : ViewModel()
