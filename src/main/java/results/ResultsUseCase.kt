/*
 * Declares ResultsUseCase, a class with no members or constructor parameters.
 */
package results

class ResultsUseCase
