/*
 * Stand-in for Login with Amazon's AuthorizationManager (not served by any registry). The sign-in
 * service is not rebuilt: a request that is incomplete ends as an error, any other is granted as if
 * the user signed in, with an authorization code made from its code challenge (new for each request)
 * and the client id and redirect URI of its RequestContext, told to the listeners registered there.
 */
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;

import java.util.UUID;

public final class AuthorizationManager {
    private AuthorizationManager() {
    }

    public static void authorize(AuthorizeRequest request) {
        String code = request.codeChallenge + "." + UUID.randomUUID();
        for (AuthorizeListener listener : request.requestContext.listeners()) {
            if (request.scopes.isEmpty()) {
                listener.onError(new AuthError("No scope requested"));
            } else if (request.grantType == AuthorizeRequest.GrantType.AUTHORIZATION_CODE
                    && (request.codeChallenge == null || request.codeChallengeMethod == null)) {
                listener.onError(new AuthError("An authorization code grant needs a code challenge"));
            } else {
                listener.onSuccess(new AuthorizeResult(code, request.requestContext.clientId(),
                        request.requestContext.redirectURI()));
            }
        }
    }
}
