package io.zalvaro.myfavoritethings.coroutines

import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.measureTimedValue

@ExperimentalStdlibApi
suspend fun <T> runAtLeast(
    minDuration: Duration,
    delayError: Boolean = false,
    block: suspend () -> T
): T {
    val res = measureTimedValue {
        runCatching { block() }
    }
    try {
        return res.value.getOrThrow()
    } finally {
        // Pad the call up to minDuration; failures are only padded when delayError is set
        if (delayError || res.value.isSuccess) {
            // If the block already took longer than minDuration, the difference is zero or
            // negative and delay returns at once.
            delay(minDuration - res.duration)
        }
    }
}
