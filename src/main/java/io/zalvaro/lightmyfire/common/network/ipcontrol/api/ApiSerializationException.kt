/*
 * Thrown when a request or response body cannot be encoded, parsed or decoded as JSON.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

class ApiSerializationException(message: String) : ApiException(message)
