package im4

/**
 * The IM side's shared state. The main screen tells its controller whether the home tab is the
 * selected one.
 */
class Im4Manager private constructor() {

    val controller = Controller()

    class Controller {
        @Volatile
        private var homeSelected = false

        fun setHomeSelected(selected: Boolean) {
            homeSelected = selected
        }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Im4Manager() }
    }
}
