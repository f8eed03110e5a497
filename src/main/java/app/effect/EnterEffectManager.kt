package app.effect

import analytics.BayWindowResManager
import app.gift4.GiftAnimManager

/**
 * Entrance (car) effects shown when a user enters a room. The effect is the svga cached for the
 * car's resource id; a car whose resource is not cached yet gives no effect.
 */
class EnterEffectManager private constructor() {

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EnterEffectManager() }

        @JvmStatic
        fun getInstance(): EnterEffectManager = lazyInstance
    }

    /**
     * A new task each call, so callers may raise its priority; the car level is its start priority.
     */
    fun getEffect(carId: Int, carLevel: Int): GiftAnimManager.AnimTask? {
        if (carId <= 0) return null
        val file = BayWindowResManager.instance.findCachedFile(carId.toString()) ?: return null
        return GiftAnimManager.AnimTask().apply {
            type = "svga"
            path = file.path
            key = carId
            priority = carLevel
        }
    }
}
