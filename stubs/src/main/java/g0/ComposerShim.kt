// Wraps the real runtime's composer so that code written against the shrunk Composer names (g0.Composer, g0.m_2) receives one.
package g0

import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
class ComposerShim private constructor(val real: androidx.compose.runtime.Composer) :
    Composer, androidx.compose.runtime.Composer by real {

    override fun q(key: Int): Composer = startRestartGroup(key)

    /**
     * Returns the shim, as the runtime's composer returns itself, keeping the shrunk type.
     */
    override fun startRestartGroup(key: Int): Composer {
        real.startRestartGroup(key)
        return this
    }

    override fun y(): ScopeUpdateScope? = endRestartGroup()

    override val currentCompositionLocalMap: CompositionLocalMap
        get() = real.currentCompositionLocalMap.let { it as? CompositionLocalMap ?: CompositionLocalMapShim(it) }

    /**
     * A null scope stays null; others are wrapped so restarts get a shim.
     */
    override fun endRestartGroup(): ScopeUpdateScope? =
        real.endRestartGroup()?.let { ScopeUpdateScopeShim(it) }

    override fun equals(other: Any?): Boolean = other === this || (other is ComposerShim && other.real == real)

    override fun hashCode(): Int = real.hashCode()

    /** Hands the restart block a wrapped composer. */
    private class ScopeUpdateScopeShim(val real: androidx.compose.runtime.ScopeUpdateScope) : ScopeUpdateScope {
        override fun updateScope(block: (androidx.compose.runtime.Composer, Int) -> Unit) =
            real.updateScope { c, changed -> block(of(c), changed) }
    }

    companion object {
        @JvmStatic
        fun of(composer: androidx.compose.runtime.Composer): Composer =
            composer as? Composer ?: ComposerShim(composer)
    }
}
