/*
 * Open subclass of DismissHandler that adds no members, so view models can extend it.
 */
package app.base

import base.DismissHandler

open class BaseViewModel : DismissHandler()
