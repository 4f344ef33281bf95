/*
 * Declares HomeUseCase, a class with no constructor parameters, state or behaviour.
 */
package home

class HomeUseCase
