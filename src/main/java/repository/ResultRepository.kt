/*
 * Declares ResultRepository, a class with no members or constructor parameters.
 */
package repository

class ResultRepository
