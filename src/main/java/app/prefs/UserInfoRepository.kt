package app.prefs

/** The user's DataStore, as the Mine tab names it. */
typealias UserInfoRepository = ContextHolder
