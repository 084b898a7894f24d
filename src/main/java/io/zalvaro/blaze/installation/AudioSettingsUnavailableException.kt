package io.zalvaro.blaze.installation

/**
 * Thrown when trying to change an audio settings field when it's not available
 */
class AudioSettingsUnavailableException(message: String) : Exception(message)
