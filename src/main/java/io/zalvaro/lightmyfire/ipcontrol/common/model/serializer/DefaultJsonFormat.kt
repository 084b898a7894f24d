package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import kotlinx.serialization.json.Json

/**
 * The Json used for every IP control payload: fields the app doesn't know are skipped, and
 * defaults are encoded unless a field says otherwise (@EncodeDefault(NEVER) on optional ones).
 */
val defaultJsonFormat: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}
