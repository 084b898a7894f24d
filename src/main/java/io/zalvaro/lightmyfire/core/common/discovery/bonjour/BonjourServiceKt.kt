/*
 * Formats a service as multi-line text with one field per line, wrapping addresses and TXT entries
 * in brackets.
 */
@file:JvmName("BonjourServiceKt")

package io.zalvaro.lightmyfire.core.common.discovery.bonjour

import java.net.InetAddress

fun BonjourService.prettyPrint(): String {
    return """
        name: $name,
        type: $type,
        hostName: $hostName,
        addresses: ${addresses.prettyPrint()},
        port: $port,
        txtRecord: ${txtRecord.prettyPrint()}
    """.trimIndent()
}

/**
 * A null map prints as "[]"; entries join as "key: value" separated by commas.
 */
private fun Map<String, String>?.prettyPrint(): String =
    "[" + (this ?: emptyMap()).entries.joinToString { "${it.key}: ${it.value}" } + "]"

private fun List<InetAddress>.prettyPrint(): String {
    return "[" + joinToString(", ") + "]"
}
