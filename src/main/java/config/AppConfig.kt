package config

import nu.veldezo.event_core.data.model.Sport

/** What the app offers in the events filter: the sports, and whether the sport row is hidden. */
class AppConfig(val sports: List<Sport> = Sport.values().toList(), val hideSportFilter: Boolean = false)
