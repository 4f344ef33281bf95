/*
 * Declares an interface with no members, so it offers no operations.
 */
package dao

interface SponsorDao
