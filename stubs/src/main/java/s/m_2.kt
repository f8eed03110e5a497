// Stand-in for Compose foundation's InteractionSourceKt under its shrunk name m_2: a is MutableInteractionSource().
package s

open class m_2 {
    companion object {
        @JvmStatic fun a(): n_2 = n_2.of(androidx.compose.foundation.interaction.MutableInteractionSource())
    }
}
