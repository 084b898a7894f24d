/*
 * Builds intents for support actions: a dialer prefilled with a given number, and browser views of
 * the terms, privacy and release-notes pages, which all go through
 * ExternalAppHelper.getBrowserIntent.
 */
package io.zalvaro.blaze.utils;

import android.content.Intent;
import android.net.Uri;

public class DevialetSupportHelper {

    private static final String TERMS_URL = "https://www.vendor.example/user-terms-and-conditions/";
    private static final String PRIVACY_URL = "https://www.vendor.example/privacy-policy/";
    private static final String RELEASE_NOTES_URL = "https://help.vendor.example/hc/sections/201129261-Release-Note";

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so no call permission is needed.
     */
    public static Intent getIntentForNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        return intent;
    }

    public static Intent getIntentForTerms() {
        return ExternalAppHelper.getBrowserIntent(TERMS_URL);
    }

    public static Intent getIntentForPrivacy() {
        return ExternalAppHelper.getBrowserIntent(PRIVACY_URL);
    }

    public static Intent getIntentForReleaseNotes() {
        return ExternalAppHelper.getBrowserIntent(RELEASE_NOTES_URL);
    }

}
