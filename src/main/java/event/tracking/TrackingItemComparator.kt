package event.tracking

import nu.veldezo.event_core.data.model.Participant

/** The furthest along the course first, then by name. */
class TrackingItemComparator : Comparator<Participant> {
    override fun compare(a: Participant, b: Participant) =
        compareByDescending<Participant> { it.last_passing?.distance ?: 0.0 }.thenBy { it.getFullName() }.compare(a, b)
}
