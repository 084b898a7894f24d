package io.zalvaro.lightmyfire.ipcontrol.setup

/**
 * An exception raised when the device registration failed.
 */
internal class RegistrationFailedException(cause: Throwable? = null) : Exception(cause)
