/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served by any registry):
 * the settings FirebaseRemoteConfig keeps.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 0

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
