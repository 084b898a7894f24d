/*
 * Signals an error reply from the API; the parsed IPCError's text, when present, is appended to
 * the message.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCError

class ApiErrorResponseException(message: String, val errorResponse: IPCError?) :
	ApiException(message + (errorResponse?.toString() ?: ""))
