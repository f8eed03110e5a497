/*
 * Runs a once-per-second countdown as a flow launched in the caller's scope and returns its Job,
 * so cancelling the Job or the scope stops the ticks.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class TimeUtils {
    companion object {

        /** 协程实现的倒计时 */
        fun countDownCoroutines(
            second: Int,
            scope: CoroutineScope,
            onTick: (second: Int) -> Unit,
            onStart: (() -> Unit)? = null,
            onFinish: (() -> Unit)? = null
        ): Job {
            return flow {
                // The range includes both ends, so second + 1 values are emitted; for example 3
                // emits 3, 2, 1, 0. The delay after 0 means onFinish runs about one second after
                // the last tick.
                for (i in second downTo 0) {
                    emit(i)//flow的收集流回调方法入参值 拿到 当前秒
                    delay(1000)
                }
            }
                .flowOn(Dispatchers.Main)
                .onStart { onStart?.invoke() }
                .onCompletion { onFinish?.invoke() }
                .onEach { onTick(it) }
                .launchIn(scope)
        }

    }


}
