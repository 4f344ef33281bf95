/*
 * Declares SearchUseCase, a class with no members or constructor parameters.
 */
package search

class SearchUseCase
