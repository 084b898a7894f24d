/*
 * Stand-in for Login with Amazon's RequestContext (not served by any registry): holds the
 * listeners that hear how an authorisation request started from this screen ends, and the app it
 * signs in for: with no registered client here, its client id is the app's package name.
 */
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

import java.util.ArrayList;
import java.util.List;

public final class RequestContext {
    private final List<AuthorizeListener> listeners = new ArrayList<>();
    private final String packageName;

    private RequestContext(String packageName) {
        this.packageName = packageName;
    }

    public static RequestContext create(Context context) {
        return new RequestContext(context.getPackageName());
    }

    public void registerListener(AuthorizeListener listener) {
        listeners.add(listener);
    }

    /** Outcomes are told as soon as a request ends, so none waits here for the screen to resume. */
    public void onResume() {
    }

    /** The listeners registered so far, for AuthorizationManager. */
    public List<AuthorizeListener> listeners() {
        return new ArrayList<>(listeners);
    }

    /** The client id and redirect URI a granted request is for, for AuthorizationManager. */
    public String clientId() {
        return packageName;
    }

    public String redirectURI() {
        return "amzn://" + packageName;
    }
}
