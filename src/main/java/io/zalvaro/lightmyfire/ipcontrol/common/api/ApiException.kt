/*
 * Sealed root of the API exceptions, so a when over them can be exhaustive.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

sealed class ApiException(message: String, cause: Throwable?) : Exception(message, cause)
