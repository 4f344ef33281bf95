/*
 * Declares FavoritesUseCase, a class with no constructor parameters, state or behaviour.
 */
package favorites

class FavoritesUseCase
