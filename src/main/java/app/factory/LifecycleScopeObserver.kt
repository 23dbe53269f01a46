package app.factory

import androidx.lifecycle.LifecycleOwner
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

/**
 * Tells the owner (an AndroidScopeComponent) when its lifecycle-bound scope is closed, as
 * koin-android's createScopeForCurrentLifecycle does.
 */
class LifecycleScopeObserver(private val owner: LifecycleOwner) : ScopeCallback {
    override fun onScopeClose(scope: Scope) {
        (owner as AndroidScopeComponent).onCloseScope()
    }
}
