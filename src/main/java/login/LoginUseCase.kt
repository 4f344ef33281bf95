/*
 * Declares LoginUseCase, a class with no constructor parameters, state or behaviour.
 */
package login

class LoginUseCase
