/*
 * Stand-in for Login with Amazon's AuthorizationManager (not served by any registry). The sign-in
 * service is not rebuilt: a request that is incomplete ends as an error, any other as the user
 * cancelling, told to the listeners registered on the request's RequestContext.
 */
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;

public final class AuthorizationManager {
    private AuthorizationManager() {
    }

    public static void authorize(AuthorizeRequest request) {
        for (AuthorizeListener listener : request.requestContext.listeners()) {
            if (request.scopes.isEmpty()) {
                listener.onError(new AuthError("No scope requested"));
            } else if (request.grantType == AuthorizeRequest.GrantType.AUTHORIZATION_CODE
                    && (request.codeChallenge == null || request.codeChallengeMethod == null)) {
                listener.onError(new AuthError("An authorization code grant needs a code challenge"));
            } else {
                listener.onCancel(new AuthCancellation("Login with Amazon is not available in this build"));
            }
        }
    }
}
