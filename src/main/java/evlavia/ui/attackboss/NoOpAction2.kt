/*
 * A Function0 whose invoke does nothing; INSTANCE is one shared object.
 */
package evlavia.ui.attackboss

internal class NoOpAction2 : Function0<Unit> {
    override fun invoke() {
        //no operation
    }

    companion object {
        val INSTANCE = NoOpAction2()
    }

}
