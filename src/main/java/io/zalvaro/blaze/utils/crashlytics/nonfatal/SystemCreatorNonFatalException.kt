/*
 * Adds the operation in front of the message, for example "PAIR | SYSTEM_CREATION_FAILED | "
 * followed by eeeeCode.
 */
package io.zalvaro.blaze.utils.crashlytics.nonfatal

import io.zalvaro.whatsyourflava.ModelInfo

class SystemCreatorNonFatalException(
    val operation: SystemCreatorOperation,
    step: String,
    modelInfo: ModelInfo?
): NonFatalException(step, modelInfo) {
    override val message: String
        get() = "${operation.name} | ${step} | ${eeeeCode}"
}
