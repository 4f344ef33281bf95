/*
 * An empty class with no members, state or behaviour.
 */
package preferences

class AppPreferences
