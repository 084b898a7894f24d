package io.zalvaro.blaze.installation

/**
 * Thrown when trying to change an audio settings field when it's not writable
 */
class AudioSettingsNotWritableException(message: String) : Exception(message)
