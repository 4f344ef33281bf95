/*
 * Declares SettingsUseCase, a class with no members or constructor parameters.
 */
package settings

class SettingsUseCase
