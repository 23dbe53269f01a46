package contextmodule

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * The module body of koin-android's androidContext: kind 0 declares an Application as both Context
 * and Application, any other kind declares a plain Context.
 */
class AndroidContextModule(private val context: Context, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (kind == 0) {
            module.single { context } binds arrayOf(Context::class, Application::class)
        } else {
            module.single { context }
        }
    }
}
