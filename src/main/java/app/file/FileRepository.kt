package app.file

import app.prefs.UserDataStore
import app.prefs.FlowMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/** The file conversions' repository: the file service and the stored token and user id they send. */
class FileRepository : ServiceRepository, KoinComponent {
    private val store: UserDataStore by inject()

    val fileService: FileServiceCalls by lazy { FileServiceCalls(get()) }

    override val token: String
        get() = runBlocking { FlowMapper<String?>(store.dataStore.data, 5).first() } ?: ""

    /** The stored user id as text, "" before there is one. */
    val userId: String
        get() = runBlocking { store.dataStore.data.first()[UserDataStore.userId] }?.toString() ?: ""
}
