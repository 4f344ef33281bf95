/*
 * Declares StartNumberInfoViewModel, a DismissHandler that adds no state or members.
 */
package startnumber

import base.DismissHandler

class StartNumberInfoViewModel : DismissHandler()
