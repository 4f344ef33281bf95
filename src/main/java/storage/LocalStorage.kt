/*
 * Declares LocalStorage, a class with no members or behaviour.
 */
package storage

class LocalStorage
