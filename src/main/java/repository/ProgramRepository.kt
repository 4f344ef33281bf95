/*
 * Declares ProgramRepository, a class with no members or constructor parameters.
 */
package repository

class ProgramRepository
