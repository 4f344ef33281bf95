/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package tracking

class TrackingUseCase
