/*
 * Declares SelfieUseCase, a class with no members or constructor parameters.
 */
package selfie

class SelfieUseCase
