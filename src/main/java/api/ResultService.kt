/*
 * Declares ResultService, an interface with no methods or properties.
 */
package api

interface ResultService
