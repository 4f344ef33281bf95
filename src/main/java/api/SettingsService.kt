/*
 * Declares SettingsService, an interface with no methods or properties.
 */
package api

interface SettingsService
