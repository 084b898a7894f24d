/*
 * A concrete ApiException that carries only a message and an optional cause.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

class ApiSerializationException(
    message: String,
    cause: Throwable? = null
) : ApiException(message, cause)
