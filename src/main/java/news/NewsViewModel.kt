/*
 * Declares a ViewModel subclass that adds no state or members.
 */
package news

import androidx.lifecycle.ViewModel

class NewsViewModel : ViewModel()
