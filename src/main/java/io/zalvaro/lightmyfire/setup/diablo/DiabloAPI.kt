/*
 * Holds the UUIDs of the pairing service and its three characteristics, which DiabloBleDeviceImp
 * binds its properties to.
 */
package io.zalvaro.lightmyfire.setup.diablo

import java.util.UUID

object DiabloAPI {
    object Services {
        val wifiPairingService: UUID = UUID.fromString("EB33E83B-AB67-41B0-B583-68027FCA43B9")
    }

    /**
     * The three characteristic UUIDs differ only in the last digit of their first group.
     */
    object Characteristics {
        val networkConnectConfiguration =
            UUID.fromString("BAF5AA63-F6F0-BFEC-43B6-8F6232654386")
        val networkConnectionStatus = UUID.fromString("BAF5AA64-F6F0-BFEC-43B6-8F6232654386")
        val connectEncryptionRsaKey = UUID.fromString("BAF5AA65-F6F0-BFEC-43B6-8F6232654386")
    }
}
