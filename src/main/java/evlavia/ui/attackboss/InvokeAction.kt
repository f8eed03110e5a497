/*
 * Wraps a Function0 and runs it each time it is invoked.
 */
package evlavia.ui.attackboss

internal class InvokeAction(private val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
