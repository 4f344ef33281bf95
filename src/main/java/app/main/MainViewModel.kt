package app.main

import base.DismissHandler

class MainViewModel : DismissHandler()
