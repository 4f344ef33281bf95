/*
 * Declares SessionManager, a class with no members or constructor parameters.
 */
package session

class SessionManager
