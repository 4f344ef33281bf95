/*
 * Declares MapUseCase, a class with no constructor parameters, state or behaviour.
 */
package map

class MapUseCase
