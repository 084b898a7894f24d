package io.zalvaro.blaze.utils;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;

public class ExternalAppHelper {

    private final static LogTag TAG = LogTag.newTag("Io.Dvlt.Blaze.Utils.ExternalAppHelper");

    /**
     * Plain web pages opened in a browser by the learn-more methods, with no installed-app check.
     */
    private static final String AIR_LEARN_MORE_URL = "https://www.vendor.example/expert-pro-air-streaming-audio/";
    private static final String SPOTIFY_LEARN_MORE_URL = "https://www.spotify.com/connect/";
    private static final String ROON_LEARN_MORE_URL = "https://kb.roonlabs.com/";

    /**
     * Each package name serves twice: in the launch-intent lookup that decides whether the app is
     * installed, and as the id in the matching store link below.
     */
    private static final String SPOTIFY_PACKAGE = "com.spotify.music";
    private static final String BUBLLE_UPNP_PACKAGE = "com.bubblesoft.android.bubbleupnp";
    private static final String DEEZER_PACKAGE = "deezer.android.app";
    private static final String TIDAL_PACKAGE = "com.aspiro.tidal";
    private static final String QOBUZ_PACKAGE = "com.qobuz.music";
    private static final String AUDIRVANA_PACKAGE = "com.audirvana.aremote";
    private static final String ROON_PACKAGE = "com.roon.mobile";
    private static final String SPARK_PACKAGE = "com.devialet.spark";
    private static final String TUNEIN_PACKAGE = "tunein.player";

    private static final String SPOTIFY_PLAYSTORE_LINK = "market://details?id=" + SPOTIFY_PACKAGE;
    private static final String BUBLLE_UPNP_PLAYSTORE_LINK = "market://details?id=" + BUBLLE_UPNP_PACKAGE;
    private static final String DEEZER_PLAYSTORE_LINK = "market://details?id=" + DEEZER_PACKAGE;
    private static final String TIDAL_PLAYSTORE_LINK = "market://details?id=" + TIDAL_PACKAGE;
    private static final String QOBUZ_PLAYSTORE_LINK = "market://details?id=" + QOBUZ_PACKAGE;
    private static final String AUDIRVANA_PLAYSTORE_LINK = "market://details?id=" + AUDIRVANA_PACKAGE;
    private static final String ROON_PLAYSTORE_LINK = "market://details?id=" + ROON_PACKAGE;
    private static final String SPARK_PLAYSTORE_LINK = "market://details?id=" + SPARK_PACKAGE;
    private static final String TUNEIN_PLAYSTORE_LINK = "market://details?id=" + TUNEIN_PACKAGE;


    /**
     * Each social app has three values: the package that must be present and enabled, the deep
     * link tried first, and the web page used when the deep link can't be used.
     */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String FACEBOOK_APP_PAGE = "fb://page/100000000000000";
    private static final String FACEBOOK_WEB_PAGE = "http://www.facebook.com/100000000000000";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String TWITTER_APP_PAGE = "twitter://user?screen_name=VENDOR";
    private static final String TWITTER_WEB_PAGE = "https://twitter.com/VENDOR";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    private static final String INSTAGRAM_APP_PAGE = "instagram://user?username=vendor";
    private static final String INSTAGRAM_WEB_PAGE = "https://www.instagram.com/vendor";

    private ExternalAppHelper() {
    }

    /**
     * Each of these checks one fixed package through isAppInstalled.
     */
    public static boolean isSpotifyInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, SPOTIFY_PACKAGE);
    }

    public static boolean isBubbleUpnpInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, BUBLLE_UPNP_PACKAGE);
    }

    public static boolean isDeezerInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, DEEZER_PACKAGE);
    }

    public static boolean isTidalInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, TIDAL_PACKAGE);
    }

    public static boolean isQobuzInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, QOBUZ_PACKAGE);
    }

    public static boolean isAudirvanaInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, AUDIRVANA_PACKAGE);
    }

    public static boolean isRoonInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, ROON_PACKAGE);
    }

    public static boolean isTuneInInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, TUNEIN_PACKAGE);
    }

    public static boolean isSparkInstalled(@NonNull PackageManager packageManager) {
        return isAppInstalled(packageManager, SPARK_PACKAGE);
    }

    /**
     * Each of these returns the app's launch intent when it has one, and otherwise a store page
     * intent for the same package, via the three-argument getIntentForApp.
     */
    public static Intent getIntentForSpotify(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, SPOTIFY_PACKAGE, SPOTIFY_PLAYSTORE_LINK);
    }

    public static Intent getIntentForBubbleUpnp(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, BUBLLE_UPNP_PACKAGE, BUBLLE_UPNP_PLAYSTORE_LINK);
    }

    public static Intent getIntentForTuneIn(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, TUNEIN_PACKAGE, TUNEIN_PLAYSTORE_LINK);
    }

    public static Intent getIntentForDeezer(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, DEEZER_PACKAGE, DEEZER_PLAYSTORE_LINK);
    }

    public static Intent getIntentForTidal(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, TIDAL_PACKAGE, TIDAL_PLAYSTORE_LINK);
    }

    public static Intent getIntentForQobuz(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, QOBUZ_PACKAGE, QOBUZ_PLAYSTORE_LINK);
    }

    public static Intent getIntentForAudirvana(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, AUDIRVANA_PACKAGE, AUDIRVANA_PLAYSTORE_LINK);
    }

    public static Intent getIntentForRoon(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, ROON_PACKAGE, ROON_PLAYSTORE_LINK);
    }

    public static Intent getIntentForSpark(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, SPARK_PACKAGE, SPARK_PLAYSTORE_LINK);
    }

    /**
     * These open fixed learn-more pages in a browser without checking for any app.
     */
    public static Intent getIntentForSpotifyInBrowser() {
        return ExternalAppHelper.getBrowserIntent(SPOTIFY_LEARN_MORE_URL);
    }

    public static Intent getIntentForAirInBrowser() {
        return ExternalAppHelper.getBrowserIntent(AIR_LEARN_MORE_URL);
    }

    public static Intent getIntentForRoonInBrowser() {
        return ExternalAppHelper.getBrowserIntent(ROON_LEARN_MORE_URL);
    }

    /**
     * Social apps use the four-argument getIntentForApp, which falls back to the web page rather
     * than to the store.
     */
    public static Intent getIntentForFacebook(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, FACEBOOK_PACKAGE, FACEBOOK_APP_PAGE, FACEBOOK_WEB_PAGE);
    }

    public static Intent getIntentForTwitter(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, TWITTER_PACKAGE, TWITTER_APP_PAGE, TWITTER_WEB_PAGE);
    }

    public static Intent getIntentForInstagram(@NonNull PackageManager packageManager) {
        return getIntentForApp(packageManager, INSTAGRAM_PACKAGE, INSTAGRAM_APP_PAGE, INSTAGRAM_WEB_PAGE);
    }

    /**
     * Installed here means the package has a launcher entry, so an installed package with no
     * launch activity counts as not installed. From Android 11, packages not visible to this app
     * also yield null.
     */
    public static boolean isAppInstalled(@NonNull PackageManager packageManager, @NonNull String packageUri) {
        return packageManager.getLaunchIntentForPackage(packageUri) != null;
    }

    public static Intent getIntentForApp(@NonNull PackageManager packageManager, @NonNull String packageUri, @NonNull String playstoreLink) {
        Intent intent = packageManager.getLaunchIntentForPackage(packageUri);
        if (intent != null) {
            // App is already installed
            return intent;
        }

        // Redirect to the playstore
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(playstoreLink));
        return intent;
    }

    /**
     * Checks three conditions in order: the package exists, its application is enabled, and some
     * activity resolves the deep link. If any of them fails, the browser intent for webUrl is
     * returned, so the result is never null.
     */
    public static Intent getIntentForApp(@NonNull PackageManager packageManager, @NonNull String packageUri, @NonNull String appUrl, @NonNull String webUrl) {
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, and the broad
            // catch below turns that into the web fallback.
            ApplicationInfo applicationInfo = packageManager.getPackageInfo(packageUri, 0).applicationInfo;
            if (applicationInfo.enabled) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                // Checking resolution avoids returning a deep link that no activity can handle,
                // which would throw ActivityNotFoundException when started.
                if (intent.resolveActivity(packageManager) != null) {
                    return intent;
                }
            }
        } catch (Exception e) {
            // Logged only when the lookup throws. A disabled app or an unresolved deep link falls
            // back without a log.
            DvltLog.i(TAG, "Unable to find " + packageUri + " on the system");
        }

        // Open the webPage by default (as a last ressort)
        return getBrowserIntent(webUrl);
    }

    /**
     * Wraps any URL in an ACTION_VIEW intent, and the system picks the app that handles it.
     */
    public static Intent getBrowserIntent(String url) {
        Uri webpage = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, webpage);
    }
}
