/*
 * Declares FollowersViewModel, a ViewModel subclass that adds no fields or methods.
 */
package followers

import androidx.lifecycle.ViewModel

class FollowersViewModel : ViewModel()
