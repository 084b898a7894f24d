/*
 * Defines the contract for playback, seeking, volume and mute commands, each returned as an RxJava
 * Completable, alongside read-only UUID-keyed maps that expose the current source state. Changes
 * are pushed as SourceEvent values through observe. Only dumpState has a body, and it builds its
 * text from the map properties alone, so it works for any implementation.
 */
package io.zalvaro.lightmyfire.source

import io.zalvaro.lightmyfire.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.source.model.RoonMetadata
import io.zalvaro.lightmyfire.source.model.Source
import io.zalvaro.lightmyfire.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.source.model.SourceState
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface SourceManager {

    companion object {
        const val volumeThrottleIntervalMs = 100L
        const val defaultVolumeStep = 5
        const val defaultSeekStepMs = 15_000
        /**
         * This 5,000 ms value is the default skipThresholdMs for both previous and seekBy.
         */
        const val defaultSkipThresholdMs = 5_000
    }

    val observe: Observable<SourceEvent>

    val sourcesByGroup: Map<UUID, List<Source>>
    val activeSourceByGroup: Map<UUID, SourceState>
    val sourceConfigurations: Map<UUID, SourceConfiguration>
    val bluetoothConfigurations: Map<UUID, BluetoothConfiguration>
    val volumeByNode: Map<UUID, Int>
    val auxConfigurations: Map<UUID, AuxConfiguration>
    val roonMetadata: Map<UUID, RoonMetadata>

    /**
     * Because sourceId defaults to null, callers may leave it out and pass only the group.
     */
    fun play(groupId: UUID, sourceId: UUID? = null): Completable

    fun pause(groupId: UUID): Completable

    fun togglePlay(groupId: UUID): Completable

    fun previous(groupId: UUID, skipThresholdMs: Int = defaultSkipThresholdMs): Completable

    /**
     * This uses the same skip-threshold default as previous, so the two calls agree unless a
     * caller overrides one of them.
     */
    fun seekBy(groupId: UUID, seekAmountMs: Int, skipThresholdMs: Int = defaultSkipThresholdMs): Completable

    fun next(groupId: UUID): Completable

    fun seekTo(groupId: UUID, positionMs: Int): Completable

    fun seekForward(groupId: UUID): Completable

    fun seekBackwards(groupId: UUID): Completable

    fun startBluetoothDiscoverability(deviceId: UUID): Completable

    fun setVolume(nodeId: UUID, volume: Int): Completable

    fun increaseVolume(nodeId: UUID): Completable

    fun decreaseVolume(nodeId: UUID): Completable

    fun setMute(groupId: UUID, isMuted: Boolean): Completable

    fun setAudioMode(groupId: UUID, mode: SourceConfiguration.AudioMode.Mode): Completable

    fun dumpState(): String {
        // buildList gathers one string per output line, and joinToString then joins them with
        // newlines. Tabs mark the nesting depth.
        return buildList {
            // javaClass and hashCode are resolved on the implementing instance, so the header
            // names the concrete class.
            add("State of ${javaClass.simpleName}@${hashCode()}:")
            sourcesByGroup.forEach {
                add("\tSources of ${it.key}:")
                // Here the inner it shadows the map entry, so each line prints a Source through
                // its toString.
                it.value.forEach {
                    add("\t\t$it")
                }
            }
            add("\tSource configurations: ")
            sourceConfigurations.forEach {
                add("\t\t${it.key}")
                add("\t\t\t${it.value}")
            }
            add("\tBluetooth configurations: ")
            bluetoothConfigurations.forEach {
                add("\t\t${it.key}")
                add("\t\t\t${it.value}")
            }
            add("\tActive sources: ")
            activeSourceByGroup.forEach {
                add("\t\t${it.key}")
                add("\t\t\t${it.value}")
            }
            add("\tVolumes: ")
            volumeByNode.forEach {
                // Each volume takes a single line, so a node at 40 prints as its id followed by "
                // @ 40".
                add("\t\t${it.key} @ ${it.value}")
            }
        }.joinToString("\n")
    }
}
