/*
 * Log tag for this package, shadowed inside BluetoothBroadcastListenerImp by its companion TAG.
 */
package io.zalvaro.theblueprint.common

const val TAG = "Io.Dvlt.TheBlueprint"
