// Stand-in for Coil's ViewTargetRequestDelegate: ties a request's job to its view; d() disposes (cancels the job), e() restarts it.
package coil.request

import kotlinx.coroutines.Job

class ViewTargetRequestDelegate(private val job: Job, private val restart: () -> Unit) {
    fun d() = job.cancel()
    fun e() = restart()
}
