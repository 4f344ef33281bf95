/*
 * An empty class with no members, state or behaviour.
 */
package program

class ProgramUseCase
