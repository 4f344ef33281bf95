package program

import base.DismissHandler

class ProgramViewModel : DismissHandler()
