/*
 * Declares RegistrationUseCase, a class with no members or constructor parameters.
 */
package registration

class RegistrationUseCase
