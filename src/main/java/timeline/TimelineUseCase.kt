/*
 * Declares TimelineUseCase, a class with no members or behaviour.
 */
package timeline

class TimelineUseCase
