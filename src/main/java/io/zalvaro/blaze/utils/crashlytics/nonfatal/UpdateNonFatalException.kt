/*
 * Fixes the step to UPDATE and shows the error text in place of the model code.
 */
package io.zalvaro.blaze.utils.crashlytics.nonfatal

/**
 * The cast selects the serial constructor, because a bare null would match both constructors.
 */
class UpdateNonFatalException(val errorMessage: String?): NonFatalException("UPDATE", null as String?) {
    override val message: String
        get() = "$step | Error: $errorMessage"
}
