/*
 * Declares ProgramService, an interface with no methods or properties.
 */
package api

interface ProgramService
