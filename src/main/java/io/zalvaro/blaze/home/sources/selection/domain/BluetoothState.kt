/*
 * Publishes the source manager's Bluetooth configurations as a Flow, re-reading the whole map
 * after change signals rather than using their payloads.
 */
package io.zalvaro.blaze.home.sources.selection.domain

import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.BluetoothConfiguration
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

/**
 * Unlimited buffering keeps the Rx source from waiting; a burst of signals within 200 ms yields
 * one read, and repeated equal maps are still emitted.
 */
fun bluetoothConfigurationFlow(
    sourceManager: SourceManager,
): Flow<Map<UUID, BluetoothConfiguration>> = sourceManager
    .observe
    .asFlow()
    .buffer(Channel.UNLIMITED)
    .debounce(200.milliseconds)
    .map { sourceManager.bluetoothConfigurations }
    .onStart { emit(sourceManager.bluetoothConfigurations) }
