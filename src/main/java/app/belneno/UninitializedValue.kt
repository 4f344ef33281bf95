/*
 * Declares an internal singleton object with no members or state.
 */
package app.belneno

internal object UninitializedValue
