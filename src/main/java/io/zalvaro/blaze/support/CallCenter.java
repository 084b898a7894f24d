/*
 * Exposes a support contact's language, country, their codes, phone number and schedule as strings
 * read through native calls. Both constructors are non-public, so code outside the package gets an
 * instance only through a subclass.
 */
package io.zalvaro.blaze.support;

import io.zalvaro.qttools.android.NativeWrapper;

@SuppressWarnings("JniMissingFunction")
public class CallCenter extends NativeWrapper {
    protected CallCenter() { }

    private CallCenter(long ptr) {
        super(ptr);
    }

    public native String language();
    public native String country();
    public native String languageCode();
    public native String countryCode();
    public native String phoneNumber();
    public native String schedule();
}
