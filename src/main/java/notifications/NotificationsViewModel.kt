package notifications

import base.DismissHandler

class NotificationsViewModel : DismissHandler()
