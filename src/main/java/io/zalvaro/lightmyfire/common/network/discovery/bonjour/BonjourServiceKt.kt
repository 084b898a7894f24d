/*
 * Turns a BonjourService into a multi-line text block with one field per line, and private helpers
 * render the address list and TXT record as bracketed lists.
 */
@file:JvmName("BonjourServiceKt")

package io.zalvaro.lightmyfire.common.network.discovery.bonjour

import java.net.InetAddress

/**
 * Returns a formatted [String] version of [this] [BonjourService]
 */
fun BonjourService.prettyPrint(): String =
        """
        name: $name,
        type: $type,
        hostName: $hostName,
        addresses: ${addresses.prettyPrint()},
        port: $port,
        txtRecord: ${txtRecord.prettyPrint()}
    """.trimIndent()

/**
 * An empty address list prints as "[]".
 */
private fun List<InetAddress>.prettyPrint() =
        joinToString(prefix = "[", postfix = "]", separator = ", ")

/**
 * A null map prints like an empty one, as "[]", and {model=A, path=/x} prints as "[model: A, path:
 * /x]".
 */
private fun Map<String, String>?.prettyPrint() =
        (this ?: emptyMap<String, String>()).entries
                .joinToString(prefix = "[", postfix = "]") { "${it.key}: ${it.value}" }
