/*
 * Exposes the process-wide lifecycle coroutine scope to the container, so launched work outlives
 * any single screen.
 */
package app.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

object LifecycleScopeDefinition {
    val instance: Definition<CoroutineScope> = { ProcessLifecycleOwner.get().lifecycleScope }
}
