package app.profile

import base.DismissHandler

class ProfileViewModel : DismissHandler()
