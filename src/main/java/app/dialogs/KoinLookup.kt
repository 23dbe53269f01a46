package app.dialogs

import org.koin.core.component.KoinComponent

/** A Koin lookup for a lazy: kind 22 is the privacy dialog's KoinComponentHolder (a factory). */
class KoinLookup(private val component: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        22 -> component.getKoin().get<KoinComponentHolder>()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
