/*
 * Wraps an error body from the API as an exception, and maps its code string onto a small enum
 * once, on first access.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCError

class ApiErrorResponseException(
    val errorResponse: IPCError?,
    cause: Throwable? = null
) : ApiException(errorResponse?.toString() ?: "", cause) {
    val code: Code by lazy {
        // A null body or any code not listed here maps to Unknown.
        when (errorResponse?.code) {
            "UpdaterBusy" -> Code.UpdaterBusy
            else -> Code.Unknown
        }
    }

    enum class Code {
        UpdaterBusy,
        Unknown
    }
}
