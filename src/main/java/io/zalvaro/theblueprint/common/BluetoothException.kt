/*
 * An Exception that carries only a message; the GATT commands throw it.
 */
package io.zalvaro.theblueprint.common

class BluetoothException(message: String) : Exception(message)
