package io.zalvaro.lightmyfire.hardware

import java.util.UUID

/**
 * Carries only the node id, not the new microphone status.
 */
data class MicrophoneStatusChanged(override val nodeId: UUID) : HardwareEvent()
