/*
 * Records the two system creation failure steps as non-fatal exceptions that also name the
 * operation. modelInfo may be null, which leaves the code null.
 */
package io.zalvaro.blaze.utils.crashlytics.nonfatal

import io.zalvaro.blaze.topology.SystemCreator
import io.zalvaro.whatsyourflava.ModelInfo

fun SystemCreator.Step.throwNonFatalExceptionIfNeeded(
    operation: SystemCreatorOperation,
    modelInfo: ModelInfo?
) {
    when (this) {
        SystemCreator.Step.FAILED_TO_CONFIGURE_DEVICE,
        SystemCreator.Step.SYSTEM_CREATION_FAILED -> SystemCreatorNonFatalException(operation, this.name, modelInfo).throwNonFatalException()

        else -> Unit
    }
}
