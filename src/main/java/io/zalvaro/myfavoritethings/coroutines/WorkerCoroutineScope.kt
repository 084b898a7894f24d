/*
 * Builds a coroutine scope for background work, combining a supervisor job, the handler from
 * emptyCoroutineExceptionHandler, a name and a dispatcher.
 */
package io.zalvaro.myfavoritethings.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

fun workerCoroutineScope(
    parentJob: Job? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    tag: String = "Io.Dvlt.MyFavoriteThings.WorkerCoroutineScope"
) : CoroutineScope {
    // SupervisorJob means a failing child cancels neither its siblings nor parentJob, and tag
    // serves as both the coroutine name and the handler's argument.
    return CoroutineScope(
        SupervisorJob(parentJob) +
        emptyCoroutineExceptionHandler(tag) +
        CoroutineName(tag) +
        dispatcher
    )
}
