/*
 * Models a websocket message as either text or raw bytes, so receivers can match on the two cases.
 */
package io.zalvaro.lightmyfire.common.network.websocket

sealed class WsMessage {
    data class Text(val content: String) : WsMessage()

    data class Byte(val content: ByteArray) : WsMessage() {

        /**
         * Compares by array contents, because ByteArray equality is otherwise by identity.
         */
        override fun equals(other: Any?): Boolean {
            return other is Byte && content.contentEquals(other.content)
        }

        override fun hashCode(): Int {
            return content.contentHashCode()
        }
    }
}
