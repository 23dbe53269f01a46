package events

/** The camera's cached shots changed: cleared (drop them) or updated (switch to multiple mode). */
class CameraCacheEvent(@JvmField val cleared: Boolean = false, @JvmField val updated: Boolean = false) {
    /** The form the posts use: the two flags and a default-argument mask, which changes nothing here. */
    constructor(cleared: Boolean, updated: Boolean, mask: Int) : this(cleared, updated)
}
