package settings

import base.DismissHandler

class SettingsViewModel : DismissHandler()
