package state

/** The screen of the account flow that is shown. */
class ScreenState
