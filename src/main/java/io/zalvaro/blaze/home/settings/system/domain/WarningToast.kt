/*
 * Closed set of warnings; its single case flags neutral mode switched on.
 */
package io.zalvaro.blaze.home.settings.system.domain

sealed class WarningToast {
    data object MonitoringIsActivated : WarningToast()
}
