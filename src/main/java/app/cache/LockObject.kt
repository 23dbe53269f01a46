package app.cache

/** The lock a cache write failure is handled under: any object's monitor. */
typealias LockObject = Any
