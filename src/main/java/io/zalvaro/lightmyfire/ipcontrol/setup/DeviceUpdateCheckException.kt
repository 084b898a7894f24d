package io.zalvaro.lightmyfire.ipcontrol.setup

/**
 * An exception raised when the device update check failed.
 */
internal class DeviceUpdateCheckException(cause: Throwable? = null) : Exception(cause)
