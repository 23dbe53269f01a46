package app.album

import app.user.api.ResponseMapper
import app.user.api.ShowTcInfoCall
import com.ralterix.android.word.viewmodel.FreeAdViewModel

/** The ad-free package offer of this app (showTcInfo under its projectId): is_tc and the packages. */
class FreeAdFetch(private val viewModel: FreeAdViewModel) {
    suspend operator fun invoke(): Any {
        val repository = viewModel.dictionaryLazy.value
        return repository.apiService().request(
            ShowTcInfoCall(repository, viewModel.getKoin().getProperty("projectId", "")),
            responseMapper = ResponseMapper.showTcInfoMapper
        )
    }
}
