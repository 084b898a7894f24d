/*
 * Wraps a product serial; toString prints only the serial, e.g. "A1" rather than
 * "RegisteredProduct(serial=A1)".
 */
package io.zalvaro.lightmyfire.core.user.model

data class RegisteredProduct(
    val serial: String
) {

    override fun toString(): String {
        return serial
    }
}
