package app.file

/** The session the calls go out with (Koin binds FileRepository to it). */
interface ServiceRepository {
    /** The stored session token, "" before there is one. */
    val token: String
}
