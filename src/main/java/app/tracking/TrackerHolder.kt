package app.tracking

import config.EventTypeChecker

/** The settings screen's hold on the app's event type. */
class TrackerHolder(val eventTypeChecker: EventTypeChecker)
