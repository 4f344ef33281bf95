/*
 * An interface without members; nothing here queries or stores data.
 */
package dao

interface TrackDao
