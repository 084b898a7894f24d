/*
 * Groups the constants for a BLE GATT setup exchange: two PEM-encoded public keys, one service
 * UUID and three characteristic UUIDs. Each nested object builds its values when it is first
 * accessed.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble

import java.util.UUID

object SetupGattApi {

    object Constants {

        /**
         * trimIndent removes the shared leading indentation and the blank first and last lines.
         * The text therefore starts at the BEGIN line and ends at the END line, as PEM parsers
         * expect.
         */
        val setupEncryptionKeySDOS =
            """
            -----BEGIN PUBLIC KEY-----
            MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDEJsPoaHxCOTiQDIfSXJrWdcCd
            ycbAz2Z6mRlg7i49Lm8qanMbaIVlsSBTIkK9olubHcBVa+k5OSKwUUgpYMltpJs3
            75qARMPpuXN9PgXmMsA7y9rPNadySIF2GpILWYMtQDG3ph92tE4Ki+ZzBw0ynnck
            k4xsfdWbtQ1YBNdX7QIDAQAB
            -----END PUBLIC KEY-----
            """.trimIndent()

        /**
         * Same layout as setupEncryptionKeySDOS, but a separate key under the DOS name.
         */
        val setupEncryptionKeyDOS =
            """
            -----BEGIN PUBLIC KEY-----
            MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDb4oPIKYr/+yAazEzKYgFgmWbr
            CdcXD6p5Jizjc8DhYN2vu2t2jK9Y+v1EDvJ5YiWPPIuEIrKVcp24PolYqOxp5t+H
            hYSjlDSoHiJNCytElAl/pPxDYHysO5A1HCRtv12wF6a/51tJcWATMiuBYHziI3pr
            StwddwSL19X25w8QbwIDAQAB
            -----END PUBLIC KEY-----
            """.trimIndent()
    }

    object Services {
        /**
         * Service unique identifier to read out the setup characteristics.
         */
        val WifiPairingService: UUID = UUID.fromString("EB33E83B-AB67-41B0-B583-68027FCA43B9")
    }

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed string, and that would happen
     * when this object is first initialized.
     */
    object Characteristics {

        val NetworkConnectConfiguration = UUID.fromString("BAF5AA63-F6F0-BFEC-43B6-8F6232654386")

        val NetworkConnectionStatus = UUID.fromString("BAF5AA64-F6F0-BFEC-43B6-8F6232654386")

        val ConnectEncryptionRsaKey = UUID.fromString("BAF5AA65-F6F0-BFEC-43B6-8F6232654386")
    }
}
