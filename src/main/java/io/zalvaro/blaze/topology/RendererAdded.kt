/*
 * Renderer event reporting that the renderer with this id appeared.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class RendererAdded(rendererId: UUID) : RendererEvent(rendererId)
