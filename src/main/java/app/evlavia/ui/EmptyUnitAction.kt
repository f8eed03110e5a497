package app.evlavia.ui

/**
 * 空 Unit 回调。
 */
internal object EmptyUnitAction : () -> Unit {
    /**
     * Same no-op as EmptyAction; either instance can serve as an empty callback.
     */
    override fun invoke() {}
}
