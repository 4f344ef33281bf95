/*
 * An empty class with no members, state or behaviour.
 */
package photos

class PhotosUseCase
