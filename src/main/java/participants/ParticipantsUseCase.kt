/*
 * An empty class with no members, state or behaviour.
 */
package participants

class ParticipantsUseCase
