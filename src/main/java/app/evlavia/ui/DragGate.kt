package app.evlavia.ui

/** Lets the pendant's first drag through; once locked, later drags take the reset path. */
class DragGate {
    private var locked = false

    fun isLocked(): Boolean = locked

    fun lock() {
        locked = true
    }
}
