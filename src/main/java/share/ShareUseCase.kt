/*
 * Declares ShareUseCase, a class with no members or behaviour.
 */
package share

class ShareUseCase
