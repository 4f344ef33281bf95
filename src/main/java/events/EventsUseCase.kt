/*
 * Declares EventsUseCase, a class with no constructor parameters, state or behaviour.
 */
package events

class EventsUseCase
