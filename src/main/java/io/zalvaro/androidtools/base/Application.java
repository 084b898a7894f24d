/*
 * Boots a native Qt-based program inside the Android application process and links it to Android
 * services. onCreate sets HOME and TMPDIR for native code, gives Qt a class loader and initialises
 * JNI. It starts InitQtService at once, or on Android O and later once the process reaches the
 * foreground, then posts the native event loop to the front of the main queue. Protected helpers
 * report region, language and version, run or interrupt the main looper, and arm timers. Timers
 * are messages on the shared InternalHandler keyed by id, and each firing asks native code through
 * dispatchTimer whether to rearm.
 */
package io.zalvaro.androidtools.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.nsd.NsdManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import dalvik.system.DexClassLoader;

import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;
import io.zalvaro.whatsup.EndpointResolver;

import java.util.Locale;

import org.qtproject.qt5.android.QtNative;

/**
 * Base application to be derived from by all applications using the Qt build
 * <br>
 * This base application defines the Android application entry point
 */
@SuppressWarnings({"unused","JniMissingFunction"})
public class Application extends android.app.Application implements LifecycleObserver {

    private static final LogTag TAG = LogTag.newTag("Io.Dvlt.AndroidTools.Base.Application");

    // Native library base name; onCreate builds dataDir + "/lib/lib" + name + ".so" from it, so a
    // name of "player" points at .../lib/libplayer.so.
    private final String mName;
    private String mAppDir;
    private NsdManager mNsdManager;
    // Set by the runnable that interruptLooper posts, just before it quits the main looper, so
    // runLooper can tell that expected exception from any other IllegalStateException.
    private boolean mAboutToQuit = false;
    private final InternalHandler mHandler = new InternalHandler();

    public Application(String name){
        mName = name;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These run before any other native call here, so native code that reads HOME or TMPDIR
        // sees the writable private files directory.
        setEnv("HOME", getFilesDir().getAbsolutePath());
        setEnv("TMPDIR", getFilesDir().getAbsolutePath());

        QtNative.setClassLoader(new DexClassLoader(
                "",
                this.getDir("outdex", Context.MODE_PRIVATE).getAbsolutePath(), null,
                this.getClassLoader()));

        initJNI();
        // On Android O and later, start the service only once the process is in the foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                startInitQtService();
            } else {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            }
        } else {
            startInitQtService();
        }
        mNsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        mAppDir = getApplicationInfo().dataDir + "/lib/lib" + mName + ".so";

        // Put at the front of the queue so the native event loop is the first message the main
        // looper handles after onCreate returns, ahead of any queued retries or timers.
        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                runQtEventLoop(mName, mAppDir, getAssets());
            }
        });

    }

    @SuppressWarnings("unused") // Android runtime (lifecycle)
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onEnterForeground() {
        startInitQtService();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    // Starting a service can throw, for example IllegalStateException when the app may not start
    // services from the background; any exception reposts this method 500 ms later, with no limit
    // on attempts.
    private void startInitQtService() {
        try {
            this.startService(new Intent(this, InitQtService.class));
            Log.i("Blaze", "Started InitQtService");
        } catch (Exception exception) {
            Log.e("Blaze", "Failed to start InitQtService: " + exception.getMessage());
            Runnable tryAgain = new Runnable() {
                @Override
                public void run() {
                    startInitQtService();
                }
            };
            mHandler.postDelayed(tryAgain, 500L);
        }
    }

    //--------------------------------------------------------------------------------------------
    // State
    //--------------------------------------------------------------------------------------------

    public static native int initJNI();
    private native void setEnv(String name, String value);
    private native void runQtEventLoop(String name, String appDir, AssetManager assetManager);


    public static native void dumpState();
    public native void enableCrashlyticsAppender(boolean arg);
    public native void forceVerboseLogging(boolean arg);
    public native void resetNetworkDiscovery();
    public native EndpointResolver endpointResolver();

    // Uses the network country ISO from the telephony service; when that is null or empty it falls
    // back to the country of the first system locale, which can itself be empty.
    public String getRegion() {
        String country = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();
        }
        return country;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getVersionCode() {
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // Locale.ROOT keeps ASCII digits whatever the user locale, so 1234 becomes "1234".
            return String.format(Locale.ROOT, "%d", versionCode);
        }
        catch (PackageManager.NameNotFoundException exception) {
            DvltLog.e(TAG, "Unable to get version code", exception);
            return "";
        }
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException exception) {
            DvltLog.e(TAG, "Unable to get version name", exception);
            return "";
        }
    }

    public String getFullVersion() {
        return String.format("%s(%s)", getVersionName(), getVersionCode());
    }

    protected String getLogFile() {
        return getCacheDir().getAbsolutePath() + "/blaze-android.logs";
    }

    protected void initDone() {
        DvltLog.i(TAG, "Acme libs are now init");
    }

    protected void runLooper() {
        try {
            Looper.getMainLooper();
            Looper.loop();
        }
        catch (IllegalStateException exception) {
            // Expected only when the looper was quit through interruptLooper()
            if (mAboutToQuit) {
                // Quitting the main looper makes MessageQueue throw IllegalStateException inside
                // the posted runnable, which unwinds Looper.loop to here; clearing the flag means
                // a later unrelated exception is rethrown.
                mAboutToQuit = false;
            }
            else {
                throw exception;
            }
        }
    }

    protected void interruptLooper() {
        final Runnable quitLooper = new Runnable() {
            @Override
            public void run() {
                mAboutToQuit = true;
                Looper.getMainLooper().quit();
            }
        };
        // Posted rather than run directly, so the flag is set and quit is called on the handler's
        // thread, inside the loop that runLooper is running.
        mHandler.post(quitLooper);
    }

    protected boolean isCrashLoggingEnabled() {
        return false;
    }

    protected boolean isVerboseLoggingForced() {
        return false;
    }

    //--------------------------------------------------------------------------------------------
    // Timers
    //--------------------------------------------------------------------------------------------

    protected boolean shouldStart(int aId) {
        return !mHandler.hasMessages(aId);
    }
    protected void startTimer(int aId, int aInterval) {
        // Removing pending messages first makes a restart replace the schedule instead of adding a
        // second one; arg1 keeps the period for rearming, so startTimer(3, 1000) queues what=3,
        // arg1=1000, due in 1000 ms.
        stopTimer(aId);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(aId, aInterval, 0), aInterval);
    }
    protected void stopTimer(int aId) {
        mHandler.removeMessages(aId);
    }

    private native boolean dispatchTimer(int aId);

    class InternalHandler extends Handler {
        @Override
        public void handleMessage(Message aMsg) {
            // When native code returns true the timer rearms with the period in arg1, unless
            // dispatch already queued a message for that id; posted Runnables run through their
            // own callback and never reach handleMessage.
            if (dispatchTimer(aMsg.what)) {
                if (shouldStart(aMsg.what)) {
                    startTimer(aMsg.what, aMsg.arg1);
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------------
    // Error Handling
    //--------------------------------------------------------------------------------------------
    protected void handleNativeError(String msg) throws Exception {
        // Exception here resolves to java.lang.Exception, not the anewerror type, because that
        // package is not imported.
        throw new Exception(msg);
    }
}
