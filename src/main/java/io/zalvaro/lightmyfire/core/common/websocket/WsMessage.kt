/*
 * Models a websocket frame as binary or text; the sealed class lets callers match exhaustively on
 * the two kinds.
 */
package io.zalvaro.lightmyfire.core.common.websocket

sealed class WsMessage {
    data class Byte(val content: ByteArray) : WsMessage() {
        // Arrays are compared by content, not by identity
        override fun equals(other: Any?): Boolean =
            other is Byte && content.contentEquals(other.content)

        /**
         * The hash is built from the array content, so arrays that are equal by content get the
         * same hash.
         */
        override fun hashCode(): Int = content.contentHashCode()

        override fun toString(): String = "Byte(content=${content.contentToString()})"
    }

    data class Text(val content: String) : WsMessage()
}
