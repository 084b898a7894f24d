/*
 * Audio settings event signalling an amplifier configuration change for one node.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class AmplifierConfigurationChanged(override val nodeId: UUID) : AudioSettingsEvent()
