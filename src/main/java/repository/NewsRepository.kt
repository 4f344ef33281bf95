/*
 * Declares NewsRepository, a class with no members or constructor parameters.
 */
package repository

class NewsRepository
