/*
 * Another do-nothing Function0, shared through its single INSTANCE object.
 */
package evlavia.ui.attackboss

internal class NoOpCallback : Function0<Unit> {
    override fun invoke() {
        //no operation
    }

    companion object {
        val INSTANCE = NoOpCallback()
    }
}
