/*
 * Sealed base for renderer events, each carrying the affected renderer id.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

sealed class RendererEvent(val rendererId: UUID): TopologyEvent()
