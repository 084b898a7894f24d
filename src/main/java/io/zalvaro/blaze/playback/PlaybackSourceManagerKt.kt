/*
 * Provides collection helpers over PlaybackSource that filter by audio category or by id. Here,
 * low latency means exactly the AUX category.
 */
@file:JvmName("PlaybackSourceManagerKt")

package io.zalvaro.blaze.playback

import java.util.UUID

fun Collection<PlaybackSource>.forCategory(category: AudioSource.Category) = this.filter { it.info.sourceType.category == category }

fun Collection<PlaybackSource>.findById(id: UUID) = this.firstOrNull { it.info.id == id }

fun PlaybackSource.isLowLatency() = this.info.sourceType.category == AudioSource.Category.AUX

fun Collection<PlaybackSource>.lowLatencyOnly() = this.filter { it.isLowLatency() }
