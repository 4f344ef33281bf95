package event

/** A unit that the settings let the user choose, one type per measure. */
interface UnitType
