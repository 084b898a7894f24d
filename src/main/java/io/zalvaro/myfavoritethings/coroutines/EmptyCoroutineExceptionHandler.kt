/*
 * Builds a CoroutineExceptionHandler context element that handles each uncaught coroutine
 * exception by logging it under the given tag and doing nothing else.
 */
package io.zalvaro.myfavoritethings.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Create an empty Exception handler for coroutines.
 */
fun emptyCoroutineExceptionHandler(
    tag: String = "Io.Dvlt.MyFavoriteThings.EmptyCoroutineExceptionHandler"
): CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Only logs at error level. The exception is not rethrown.
        Timber.tag(tag).e(exception, "Silenced exception in $context: ${exception.message}")
    }
}
