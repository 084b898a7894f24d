/*
 * Holds the process-wide counter that numbers each created link, starting at 0.
 */
package io.zalvaro.lightmyfire.common.network.websocket

import java.util.concurrent.atomic.AtomicLong

internal val idGenerator = AtomicLong(0)
