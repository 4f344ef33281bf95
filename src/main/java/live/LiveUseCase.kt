/*
 * Declares LiveUseCase, a class with no constructor parameters, state or behaviour.
 */
package live

class LiveUseCase
