package eventlist

import androidx.lifecycle.ViewModel

class EventListViewModel : ViewModel()
