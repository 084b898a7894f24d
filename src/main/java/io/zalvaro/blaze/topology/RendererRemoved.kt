/*
 * Renderer event reporting that the renderer with this id disappeared.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class RendererRemoved(rendererId: UUID) : RendererEvent(rendererId)
