/*
 * Coroutine body that asks the activity's UserInfoViewModel to load user info. The second
 * constructor takes a continuation it ignores, so the class can be built in coroutine-body form.
 * The cast throws ClassCastException if the value is another type.
 */
package app.ui

import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Suspend lambda that loads user info */
class UserInfoLoad(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that MainActivity launches. */
    constructor(activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val vm = activity.userInfoViewModel.value as UserInfoViewModel
        vm.loadUserInfo()
    }
}
