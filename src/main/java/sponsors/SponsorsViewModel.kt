package sponsors

import androidx.lifecycle.ViewModel

class SponsorsViewModel : ViewModel()
