/*
 * Declares TrackingService, an interface with no methods or properties.
 */
package api

interface TrackingService
