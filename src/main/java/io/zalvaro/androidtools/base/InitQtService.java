/*
 * Started service that hands Qt its Android context: each start command registers the service with
 * QtNative and the Bluetooth broadcast receiver, then calls Application.initJNI again. The Qt
 * Bluetooth native library loads when the class is initialised, before any of these calls.
 */
package io.zalvaro.androidtools.base;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;

import org.qtproject.qt5.android.QtNative;
import org.qtproject.qt5.android.bluetooth.QtBluetoothBroadcastReceiver;

public class InitQtService extends Service {
    private static final LogTag TAG = LogTag.newTag("Io.Dvlt.AndroidTools.Base.InitQtService");

    static {
        System.loadLibrary("Qt5Bluetooth");
    }

    @Override
    public IBinder onBind(Intent intent) {
        DvltLog.w(TAG, "InitQtService should never be bound, except for test purposes !");
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DvltLog.i(TAG, "Starting InitQtService...");
        QtNative.setService(this, null);
        QtBluetoothBroadcastReceiver.setContext(this);
        Application.initJNI();
        // START_STICKY asks the system to recreate the service after its process is killed,
        // calling onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DvltLog.i(TAG, "InitQtService destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        DvltLog.i(TAG, "InitQtService onTaskRemoved");
        stopSelf();
    }
}
