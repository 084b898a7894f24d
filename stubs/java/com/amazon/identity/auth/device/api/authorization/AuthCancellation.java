/*
 * Stand-in for Login with Amazon's AuthCancellation (not served by any registry): an
 * authorisation request that ended without sign-in.
 */
package com.amazon.identity.auth.device.api.authorization;

public final class AuthCancellation {
    private final String description;

    public AuthCancellation(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
