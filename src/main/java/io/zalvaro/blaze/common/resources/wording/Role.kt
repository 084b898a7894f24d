/*
 * Gives the display label of a device role in two matching forms: one through ResourcesProvider
 * for code outside composition, and one that reads resources inside composition. Both return null
 * for Mono and Unknown and format the Loop label with the role's identifier as its argument, so
 * the two when blocks must be changed together to keep labels consistent.
 */
package io.zalvaro.blaze.common.resources.wording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

fun ResourcesProvider.getString(role: Device.Role): String? = when (role) {
    Device.Role.FrontLeft -> getString(R.string.systemSettings_swap_leftSection)
    Device.Role.FrontRight -> getString(R.string.systemSettings_swap_rightSection)
    Device.Role.Mono -> null
    Device.Role.Unknown -> null
    is Device.Role.Loop -> getString(R.string.role_amplifier_loop, role.identifier)
}

@Composable
@ReadOnlyComposable
fun Device.Role.resourceString(): String? = when (val role = this) {
    Device.Role.FrontLeft -> stringResource(R.string.systemSettings_swap_leftSection)
    Device.Role.FrontRight -> stringResource(R.string.systemSettings_swap_rightSection)
    Device.Role.Mono -> null
    Device.Role.Unknown -> null
    is Device.Role.Loop -> stringResource(R.string.role_amplifier_loop, role.identifier)
}
