package app.cache

/** What a failed cache write closes while holding the cache's lock. */
typealias ResourceCloser = java.io.Closeable
