package io.zalvaro.myfavoritethings.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Execute an asynchronous [asyncBlock] and wait for a result
 */
suspend fun <T> CoroutineScope.awaitAsync(
    asyncBlock: suspend CoroutineScope.() -> T
): T = async(block = asyncBlock).await()
