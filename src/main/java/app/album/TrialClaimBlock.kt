package app.album

import app.user.api.DictionaryViewModel
import app.user.api.GiveNewCall
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import result.FetchSuccess

/**
 * Claims the new user's free uses (giveNew). The server gives them once per user: a second claim
 * answers an error. After a claim the user's info is loaded again, so the new uses show.
 */
class TrialClaimBlock(private val viewModel: UserInfoViewModel) : KoinComponent {
    private val repository: DictionaryViewModel by inject()

    /** FetchSuccess when the uses were given, else ErrorResult. */
    suspend operator fun invoke(): Any {
        val result = repository.apiService().request(GiveNewCall(repository))
        if (result is FetchSuccess) viewModel.loadUserInfo()
        return result
    }
}
