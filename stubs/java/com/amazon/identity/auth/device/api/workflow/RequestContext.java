/*
 * Stand-in for Login with Amazon's RequestContext (not served by any registry): holds the
 * listeners that hear how an authorisation request started from this screen ends.
 */
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

import java.util.ArrayList;
import java.util.List;

public final class RequestContext {
    private final List<AuthorizeListener> listeners = new ArrayList<>();

    private RequestContext() {
    }

    public static RequestContext create(Context context) {
        return new RequestContext();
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
}
