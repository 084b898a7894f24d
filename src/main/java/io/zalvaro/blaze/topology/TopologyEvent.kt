/*
 * Sealed root type of the items streamed by observeTopologyEvents.
 */
package io.zalvaro.blaze.topology

sealed class TopologyEvent
