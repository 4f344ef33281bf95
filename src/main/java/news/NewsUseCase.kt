/*
 * Declares a class with no constructor parameters, members or state.
 */
package news

class NewsUseCase
