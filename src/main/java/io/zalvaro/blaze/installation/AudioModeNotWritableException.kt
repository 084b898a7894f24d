package io.zalvaro.blaze.installation

/**
 * Exception thrown if audio mode is not writable
 */
class AudioModeNotWritableException(message: String) : Exception(message)
