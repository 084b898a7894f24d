/*
 * Turns a callback-based Task<Void> into a suspending call. The coroutine suspends until the task
 * finishes, then returns or throws the task's failure.
 */
package io.zalvaro.lightmyfire.meta.common.extensions.coroutines

import io.zalvaro.async.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun suspendMetaVoidCoroutine(taskProvider: () -> Task<Void>) {
    suspendCancellableCoroutine { cont ->
        taskProvider().finishWith { task ->
            // Ignore completions arriving after the coroutine was cancelled
            if (!cont.isActive) return@finishWith

            try {
                // An exception from check reaches the caller through resumeWithException.
                task.check()
                cont.resume(Unit)
            } catch (ex: Throwable) {
                cont.resumeWithException(ex)
            }
        }
    }
}
