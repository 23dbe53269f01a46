package app.di

import app.repository.RepositoryImpl
import app.user.api.DictionaryViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** What the start ([initBlock]) works with: the session repository and the backend repository. */
class StartDependencies : KoinComponent {
    val repository: Lazy<RepositoryImpl> = inject()
    val dictionaryViewModel: Lazy<DictionaryViewModel> = inject()
}
