package overview

import androidx.lifecycle.ViewModel

class OverviewViewModel : ViewModel()
