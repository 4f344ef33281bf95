/*
 * Declares RankingUseCase, a class with no members or constructor parameters.
 */
package ranking

class RankingUseCase
