package login

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel()
