/*
 * Boolean callback object that ignores its argument and does nothing.
 */
package evlavia.ui.attackboss

internal object BooleanNoOpConsumer : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) { }
}
