package app.base

import core.DismissHandler

/**
 * Declares no members of its own; all behaviour comes from DismissHandler.
 */
class BaseViewModel : DismissHandler()
