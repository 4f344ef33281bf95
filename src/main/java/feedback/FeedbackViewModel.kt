/*
 * Declares FeedbackViewModel, a ViewModel subclass that adds no fields or methods.
 */
package feedback

import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel()
