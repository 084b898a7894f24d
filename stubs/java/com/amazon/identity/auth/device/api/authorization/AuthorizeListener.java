/*
 * Stand-in for Login with Amazon's AuthorizeListener (not served by any registry): the outcome
 * of an authorisation request, delivered to the listeners of its RequestContext.
 */
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;

public abstract class AuthorizeListener {
    public abstract void onSuccess(AuthorizeResult result);

    public abstract void onError(AuthError error);

    public abstract void onCancel(AuthCancellation cancellation);
}
