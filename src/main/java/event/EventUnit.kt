/*
 * Pairs a unit type with the string resource used to show its name.
 */
package event

import androidx.annotation.StringRes

data class EventUnit(
	val type: UnitType,
	@StringRes val nameRes: Int,
)
