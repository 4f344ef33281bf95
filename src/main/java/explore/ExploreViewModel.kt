package explore

import base.DismissHandler

class ExploreViewModel : DismissHandler()
