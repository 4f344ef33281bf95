/*
 * Declares EventDetailUseCase, a class with no constructor parameters, fields or methods.
 */
package eventdetail

class EventDetailUseCase
