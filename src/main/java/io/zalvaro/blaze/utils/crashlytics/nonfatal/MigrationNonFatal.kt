/*
 * Records three migration failure steps in Crashlytics as non-fatal exceptions, tagged with the
 * step name and a code derived from the serial. Nothing is thrown, and all other steps are
 * ignored.
 */
package io.zalvaro.blaze.utils.crashlytics.nonfatal

import io.zalvaro.blaze.setup.migration.MigrationManager

fun MigrationManager.Step.throwNonFatalExceptionIfNeeded(serial: String) {
    when (this) {
        MigrationManager.Step.FAILED_TO_MIGRATE,
        MigrationManager.Step.LOST_CURRENT_DEVICE,
        MigrationManager.Step.MIGRATION_TIMEOUT -> NonFatalException(this.name, serial).throwNonFatalException()

        else -> Unit
    }
}
