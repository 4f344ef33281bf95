package util

import java.time.ZonedDateTime

/** The current time in the system zone. */
fun now(): ZonedDateTime = ZonedDateTime.now()

/** This moment in milliseconds since the epoch. */
fun ZonedDateTime.toEpochMilli(): Long = toInstant().toEpochMilli()
