/*
 * Completes the emitter when the task finishes, or forwards any exception thrown by check() to it
 * through tryOnError.
 */
package io.zalvaro.blaze.utils

import io.zalvaro.async.Task
import io.reactivex.CompletableEmitter

fun Task<Void>.finishWith(emitter: CompletableEmitter) {
    finishWith {
        try {
            this@finishWith.check()
            emitter.onComplete()
        } catch (ex: Exception) {
            emitter.tryOnError(ex)
        }
    }
}
