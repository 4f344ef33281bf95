package sponsors

/**
 * Declares SponsorsUseCase, a class with no members or behaviour.
 */
class SponsorsUseCase
