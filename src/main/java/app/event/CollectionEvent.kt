package app.event

/** The favourites changed; type 0 asks the documents tab to reload its list. */
class CollectionEvent(val type: Int)
