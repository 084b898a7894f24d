/*
 * Uses UUID(0, 0) as an empty marker: null maps to it, and the emptiness checks compare against
 * it.
 */
@file:JvmName("UUIDKt")

package io.zalvaro.lightmyfire.core.common.args

import java.util.UUID

fun UUID?.orEmpty() = this ?: UUID(0, 0)

fun UUID.isEmpty() = this == UUID(0, 0)

fun UUID?.isNullOrEmpty() = this == null || this.isEmpty()

fun UUID.isNotEmpty() = this != UUID(0, 0)

fun emptyUUID() = UUID(0, 0)
