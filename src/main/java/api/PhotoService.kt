/*
 * A service type that declares no requests for callers to make.
 */
package api

interface PhotoService
