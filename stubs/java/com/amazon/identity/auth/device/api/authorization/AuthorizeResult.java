/*
 * Stand-in for Login with Amazon's AuthorizeResult (not served by any registry): what a
 * successful sign-in gives back, made by AuthorizationManager for each request it grants.
 */
package com.amazon.identity.auth.device.api.authorization;

public final class AuthorizeResult {
    private final String authorizationCode;
    private final String clientId;
    private final String redirectURI;

    AuthorizeResult(String authorizationCode, String clientId, String redirectURI) {
        this.authorizationCode = authorizationCode;
        this.clientId = clientId;
        this.redirectURI = redirectURI;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectURI() {
        return redirectURI;
    }
}
