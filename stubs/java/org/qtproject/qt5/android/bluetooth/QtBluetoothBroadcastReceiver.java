// Stand-in for Qt's Java class org.qtproject.qt5.android.bluetooth.QtBluetoothBroadcastReceiver
// (Qt Bluetooth for Android), which ships with the app's native core and no registry serves. It
// holds only the member the app calls: it keeps the context it is handed.
package org.qtproject.qt5.android.bluetooth;

import android.content.Context;

public class QtBluetoothBroadcastReceiver {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }
}
