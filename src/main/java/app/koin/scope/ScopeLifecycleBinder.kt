/*
 * Creates a Koin scope for an Android component, registers a lifecycle observer as a scope
 * callback, and closes the scope when the owner's lifecycle reaches onDestroy.
 */
package app.koin.scope

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import app.factory.LifecycleScopeObserver
import org.koin.android.ext.android.getKoin
import androidx.lifecycle.DefaultLifecycleObserver
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

abstract class ScopeLifecycleBinder : ScopeOwner {
    companion object {
        @JvmField
        var boundScope: Scope? = null

        @JvmField
        var scopeBound = false

        /**
         * 为组件创建 Koin scope（以组件类型作 qualifier），
         * 注册 scope 回调，并把 scope 绑定到 owner 的生命周期
         */
        @JvmStatic
        fun bindScopeToLifecycle(callbacks: ComponentCallbacks, owner: LifecycleOwner): Scope {
            // The scope id comes from the component instance and the qualifier from its runtime
            // class, so the component itself is the scope's source object.
            val scope = callbacks.getKoin()
                .createScope(callbacks.getScopeId(), TypeQualifier(callbacks::class), callbacks)
            val observer = LifecycleScopeObserver(owner)
            scope.registerCallback(observer)

            // After onDestroy the scope is closed, so callers must not resolve from the returned
            // scope once the owner is destroyed.
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver { override fun onDestroy(owner: LifecycleOwner) = scope.close() })
            return scope
        }

    }
}
