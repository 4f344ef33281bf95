/*
 * An empty class with no members, state or behaviour.
 */
package profile

class ProfileUseCase
