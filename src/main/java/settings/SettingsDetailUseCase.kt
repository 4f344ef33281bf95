/*
 * Declares SettingsDetailUseCase, a class with no members or constructor parameters.
 */
package settings

class SettingsDetailUseCase
