/*
 * Static-only entry point for analytics: every method is a static native call, and the nested
 * enums are the typed arguments some of them take; the private constructor keeps the class from
 * being instantiated.
 */
package io.zalvaro.blaze.metric;

public class AnalyticsManager {

    /**
     * Start and stop calls come in pairs here and for the splash screen; stopSplashScreen also
     * passes a LandingScreen.
     */
    public static native void startPlaybackSession();

    public static native void stopPlaybackSession();

    public static native void startSplashScreen();

    public static native void stopSplashScreen(LandingScreen screen);

    public static native void clickPause();

    public static native void clickPlay();

    public static native void clickNext();

    public static native void clickPrevious();

    public static native void changeVolume();

    public static native void changeVolumeRocker();

    public static native void changeGroup();

    public static native void dumpTopology();

    /**
     * Update flow calls: startUpdate with its UpdateContext, updatePopupDismissed with an
     * UpdateOutcome, and updateDone with a success flag.
     */
    public static native void startUpdate(UpdateContext context);

    public static native void updatePopupDismissed(UpdateOutcome outcome);

    public static native void updateDone(boolean success);

    public static native void steppedBackwardTroubleshooting();

    public static native void startSetup(SetupContext context, boolean triggeredAutomatically);

    public static native void supportPresented(SupportMethod method);

    public static native void setupDone();

    public static native void troubleshootingPresented();

    public static native void troubleshootingDone();

    /**
     * Unlike the event calls above, these setters pass a value: a volume int, a latency long and a
     * NetworkPriority.
     */
    public static native void setVolume(int volume);

    public static native void setLatency(long latency);

    public static native void setNetworkInterface(NetworkPriority networkPriority);

    private AnalyticsManager() { }

    public enum UpdateContext {
        SETTINGS, SETUP, POPUP
    }

    public enum UpdateOutcome {
        UPDATE, SKIP, LATER
    }

    public enum LandingScreen {
        REGISTRATION, PLAYER, CONNECTIVITY, INSTALLATION_NOT_FOUND, ONBOARDING, SETUP
    }

    public enum SetupContext {
        SETTINGS, SETUP
    }

    public enum SupportMethod {
        PHONE, EMAIL
    }

    public enum NetworkPriority {
        AUTO, PLC, WIFI
    }
}
