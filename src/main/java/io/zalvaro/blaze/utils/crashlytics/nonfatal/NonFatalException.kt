/*
 * An exception that carries a step label and an optional model code, and is sent to Crashlytics as
 * a non-fatal report. Its message is rebuilt on each read as the step and the code joined by " |
 * ".
 */
package io.zalvaro.blaze.utils.crashlytics.nonfatal

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.zalvaro.whatsyourflava.ModelInfo

open class NonFatalException: Exception {
    val step : String
    val eeeeCode : String?
    override val message: String
        get() = "$step | $eeeeCode"

    constructor(step: String, modelInfo: ModelInfo?) {
        this.step = step
        this.eeeeCode = modelInfo?.eeeeCode()
    }

    /**
     * If ModelInfo.create yields null, eeeeCode is null and the message shows "null".
     */
    constructor(step: String, serial: String?) {
        this.step = step
        this.eeeeCode = ModelInfo.create(serial)?.eeeeCode()
    }

    /**
     * Only records the exception without throwing it, so the caller carries on.
     */
    fun throwNonFatalException() {
        FirebaseCrashlytics.getInstance().recordException(this)
    }

}
