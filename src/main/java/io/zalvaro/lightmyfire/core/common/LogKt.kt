/*
 * Holds the shared log tag, reachable from Java through the LogKt class.
 */
@file:JvmName("LogKt")

package io.zalvaro.lightmyfire.core.common

const val TAG = "LightMyFire"
