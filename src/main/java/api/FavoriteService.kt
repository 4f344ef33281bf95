/*
 * Declares FavoriteService, an interface with no methods or properties.
 */
package api

interface FavoriteService
