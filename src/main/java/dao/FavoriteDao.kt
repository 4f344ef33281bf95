/*
 * An interface with no members; it serves only as a type.
 */
package dao

interface FavoriteDao
