package event.tracking

import base.DismissHandler

class TrackingViewModel : DismissHandler()
