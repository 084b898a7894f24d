/*
 * Joins an open Wi-Fi network by SSID through Android's WifiManager and reports the result to
 * native code. connect() first drops any saved network of the same name, then adds a new
 * configuration with no key management and enables it. A broadcast receiver registered just before
 * that waits for the supplicant to complete on that SSID, unregisters itself and calls
 * connected(). If the network cannot be added, the receiver is removed and failedToAddNetwork() is
 * called instead.
 */
package io.zalvaro.blaze.setup.migration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;

import java.util.List;

public class WiFiConnector {
    private static final LogTag TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.Migration.WiFiConnector");

    private final Context mContext;
    private final long _cppThiz;
    private WifiManager mWifiManager;
    private String mSsid;
    private boolean mRegistered;

    public WiFiConnector(Context context, long cppThiz) {
        this._cppThiz = cppThiz;
        // The application context is used so the receiver registered on it is not bound to an
        // Activity's lifetime.
        this.mContext = context.getApplicationContext();
        this.mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    public void connect(String network) {
        DvltLog.i(TAG, "Let's connect to: " + network);

        this.removeIfAlreadyKnown(network);

        WifiConfiguration newWifi = new WifiConfiguration();

        // WifiConfiguration expects a quoted SSID, and WifiInfo.getSSID() reports it quoted the
        // same way, so the receiver compares against this stored form. For example, network abc is
        // kept as "abc".
        this.mSsid = "\"" + network + "\"";
        newWifi.SSID = this.mSsid;
        newWifi.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        newWifi.status = WifiConfiguration.Status.ENABLED;

        // Registered before the network is added and enabled, so no state broadcast for this join
        // is missed.
        this.registerReceiver();
        int netId = this.mWifiManager.addNetwork(newWifi);

        if (-1 == netId) {
            DvltLog.e(TAG, "Failed to add network " + network);
            this.unregisterReceiver();
            this.failedToAddNetwork();
            return;
        }

        DvltLog.i(TAG, "Network with SSID " + network + " added, id: " + netId);

        this.mWifiManager.enableNetwork(netId, true);
    }

    public void stop() {
        this.unregisterReceiver();
    }

    private boolean removeIfAlreadyKnown(String network) {
        List<WifiConfiguration> wifis = this.mWifiManager.getConfiguredNetworks();
        if (wifis == null) {
            return false;
        }

        for (WifiConfiguration wifi : wifis) {
            // All quotes are stripped before comparing with the bare name. Only the first match is
            // removed.
            String wifiName = wifi.SSID.replace("\"", "");

            if (wifiName.equals(network)) {
                int id = wifi.networkId;

                DvltLog.i(TAG, "First, removing id: " + id + " corresponding to: " + network);
                return this.mWifiManager.removeNetwork(id);
            }
        }

        return false;
    }

    private BroadcastReceiver mWiFiConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {

            WifiInfo wi = mWifiManager.getConnectionInfo();
            SupplicantState state = wi.getSupplicantState();

            String ssid = wi.getSSID();

            if (SupplicantState.COMPLETED == state && ssid.equals(mSsid)) {
                DvltLog.i(TAG, "Correctly connected to: " + ssid);

                // Unregisters before notifying, so connected() fires once per registration.
                stop();

                connected();
            }
        }
    };

    private void registerReceiver() {
        // The flag stops repeated connect() calls from registering twice. It also lets stop() run
        // when nothing is registered, since unregistering an unknown receiver throws.
        if (false == this.mRegistered) {
            IntentFilter filter = new IntentFilter();

            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mContext.registerReceiver(this.mWiFiConnectionReceiver, filter);

            this.mRegistered = true;
        }
    }

    private void unregisterReceiver() {
        if (true == this.mRegistered) {
            mContext.unregisterReceiver(this.mWiFiConnectionReceiver);

            this.mRegistered = false;
        }
    }

    private native void connected();
    private native void failedToAddNetwork();
}
