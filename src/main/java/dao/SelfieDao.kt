/*
 * An empty interface: it declares no members for callers to use.
 */
package dao

interface SelfieDao
