/*
 * Stand-in for Login with Amazon's ScopeFactory (not served by any registry).
 */
package com.amazon.identity.auth.device.api.authorization;

import org.json.JSONObject;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static Scope scopeNamed(String name) {
        return new Scope(name, null);
    }

    public static Scope scopeNamed(String name, JSONObject scopeData) {
        return new Scope(name, scopeData);
    }
}
