/*
 * Stand-in for Login with Amazon's Scope (not served by any registry): one permission an
 * authorisation request asks for, with its optional scope data. Made by ScopeFactory.
 */
package com.amazon.identity.auth.device.api.authorization;

import org.json.JSONObject;

public final class Scope {
    final String name;
    final JSONObject data;

    Scope(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }
}
