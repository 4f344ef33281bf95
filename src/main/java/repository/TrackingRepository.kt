/*
 * Declares TrackingRepository, a class with no members or constructor parameters.
 */
package repository

class TrackingRepository
