package io.zalvaro.blaze.installation

/**
 * Exception thrown if audio mode is not available
 */
class AudioModeUnavailableException(message: String): Exception(message)
