/*
 * Wraps a throwable's message, which may be null, in an update exception without recording it.
 */
package io.zalvaro.blaze.utils.crashlytics.nonfatal

fun Throwable.toUpdateNonFatal() = UpdateNonFatalException(this.message)
