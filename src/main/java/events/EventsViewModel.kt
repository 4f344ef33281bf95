/*
 * Declares EventsViewModel, a ViewModel subclass that adds no fields or methods.
 */
package events

import androidx.lifecycle.ViewModel

class EventsViewModel : ViewModel()
