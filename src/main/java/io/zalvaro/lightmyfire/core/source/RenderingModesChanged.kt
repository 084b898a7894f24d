/*
 * Only event here keyed by a system UUID rather than source, group or device.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class RenderingModesChanged(val systemId: UUID) : SourceEvent()
