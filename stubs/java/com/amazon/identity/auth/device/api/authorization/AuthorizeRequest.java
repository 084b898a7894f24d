/*
 * Stand-in for Login with Amazon's AuthorizeRequest (not served by any registry): the scopes,
 * grant type and PKCE code challenge of one sign-in, tied to the RequestContext whose listeners
 * hear its outcome.
 */
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AuthorizeRequest {
    /**
     * Only the authorization-code grant exists in this stub; Login with Amazon also has
     * ACCESS_TOKEN, which a request gets when forGrantType is not called, whereas here grantType
     * then stays null.
     */
    public enum GrantType {
        AUTHORIZATION_CODE
    }

    final RequestContext requestContext;
    final List<Scope> scopes;
    final GrantType grantType;
    final String codeChallenge;
    final String codeChallengeMethod;

    private AuthorizeRequest(Builder builder) {
        requestContext = builder.requestContext;
        scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
        grantType = builder.grantType;
        codeChallenge = builder.codeChallenge;
        codeChallengeMethod = builder.codeChallengeMethod;
    }

    public static final class Builder {
        private final RequestContext requestContext;
        private final List<Scope> scopes = new ArrayList<>();
        private GrantType grantType;
        private String codeChallenge;
        private String codeChallengeMethod;

        public Builder(RequestContext requestContext) {
            this.requestContext = requestContext;
        }

        public Builder addScopes(Scope... added) {
            scopes.addAll(Arrays.asList(added));
            return this;
        }

        public Builder forGrantType(GrantType type) {
            grantType = type;
            return this;
        }

        public Builder withProofKeyParameters(String challenge, String method) {
            codeChallenge = challenge;
            codeChallengeMethod = method;
            return this;
        }

        public AuthorizeRequest build() {
            return new AuthorizeRequest(this);
        }
    }
}
