/*
 * Reports whether any device in a configuration has a non-null samProfileId, so empty metadata
 * gives false.
 */
@file:JvmName("AmplifierConfigurationKt")

package io.zalvaro.lightmyfire.core.audio.model

val AmplifierConfiguration.containsSam: Boolean
  get() = deviceMetadata.any { it.samProfileId != null }
