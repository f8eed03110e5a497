/*
 * Wraps a no-argument action so it can be called like a function.
 */
package evlavia.ui.attackboss

class ClickInvoker(private val action: () -> Unit) {

    operator fun invoke() {
        action()
    }

}
