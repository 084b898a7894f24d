/*
 * Sealed root of the API failures, so its subclasses must sit in this package and module.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

sealed class ApiException(message: String) : Exception(message)
