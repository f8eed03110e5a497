package download

import java.util.concurrent.BlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The resource downloaders' pool. Its queue may be a PriorityBlockingQueue, so every task is
 * wrapped to be comparable: tasks run in the order they were handed in.
 */
class ResExecutor(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: BlockingQueue<Runnable>,
    threadFactory: ThreadFactory,
    handler: RejectedExecutionHandler
) : ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler) {

    private val sequence = AtomicLong()

    override fun execute(command: Runnable) {
        super.execute(if (command is OrderedTask) command else OrderedTask(sequence.getAndIncrement(), command))
    }

    private class OrderedTask(val order: Long, val task: Runnable) : Runnable, Comparable<OrderedTask> {
        override fun run() = task.run()

        override fun compareTo(other: OrderedTask): Int = order.compareTo(other.order)
    }
}
