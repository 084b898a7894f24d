/*
 * Receives system Bluetooth broadcasts and turns them into BluetoothBroadcast events. register
 * must be called with a Context before onReceive gets anything. Each handled intent is mapped to
 * one event type, logged and pushed to observeEvents. An intent that lacks its device extra is
 * dropped before it is logged, and an adapter state that maps to Unknown is logged but not pushed.
 */
package io.zalvaro.theblueprint.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class BluetoothBroadcastListenerImp : BroadcastReceiver(), BluetoothBroadcastListener {

    /**
     * Being a PublishSubject, it gives subscribers only the events emitted after they subscribe,
     * with no replay. Events are emitted from onReceive.
     */
    override val observeEvents: PublishSubject<BluetoothBroadcast> = PublishSubject.create()

    companion object {
        // Inside this class this TAG takes precedence over the package-level TAG in LogKt.
        private const val TAG = "Io.Dvlt.TheBlueprint.BluetoothBroadcastListener"
    }

    /**
     * Only the actions added here reach onReceive. Each one matches a branch of the when in
     * onReceive.
     */
    override fun register(context: Context) {
        IntentFilter().also { intentFilter ->
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND)
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

            context.registerReceiver(this, intentFilter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored and produces no event.
        if (intent == null) return

        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // Gives -1 when the extra is missing, and getFromCode is left to map that value.
                val btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                val event = BluetoothBroadcast.AdapterStateChanged(BtAdapterState.getFromCode(btState))

                Timber.tag(TAG).i("UPD > $event")

                // Unknown adapter states are logged but not emitted
                with(event.adapterState) {
                    // Since with is inline, this return leaves onReceive itself, so the onNext
                    // below is skipped.
                    if (this is BtAdapterState.Unknown) return
                }

                observeEvents.onNext(event)
            }

            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // With no device extra, the branch returns before logging or emitting anything.
                val device =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        ?: return

                // Gives -1 when the bond state extra is missing, and BtBondState.getFromCode maps
                // that value.
                val extra = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
                val event =
                    BluetoothBroadcast.BondStateChanged(device, BtBondState.getFromCode(extra))

                Timber.tag(TAG).i("UPD > $event")

                observeEvents.onNext(event)
            }

            // No extras are read here, so the event does not say which device asked to pair.
            BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                val event = BluetoothBroadcast.PairingRequest

                Timber.tag(TAG).i("UPD > $event")

                observeEvents.onNext(event)
            }

            // The connect and disconnect branches differ only in the connected flag they pass.
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                val device =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        ?: return
                val event = BluetoothBroadcast.ACLChanged(true, device)

                Timber.tag(TAG).i("UPD > $event")

                observeEvents.onNext(event)
            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                val device =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        ?: return
                val event = BluetoothBroadcast.ACLChanged(false, device)

                Timber.tag(TAG).i("UPD > $event")

                observeEvents.onNext(event)
            }

            BluetoothDevice.ACTION_FOUND -> {
                val device =
                    intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                        ?: return

                // The RSSI arrives as a short. A missing value becomes Short.MIN_VALUE and is
                // widened to Int -32768.
                val extra = intent.getShortExtra(
                    BluetoothDevice.EXTRA_RSSI,
                    Short.MIN_VALUE,
                )
                val event = BluetoothBroadcast.DeviceFound(device, extra.toInt())

                Timber.tag(TAG).i("UPD > $event")

                observeEvents.onNext(event)
            }

            else -> Timber.tag(TAG).w("UPD > Unknown event: $intent")
        }
    }
}
