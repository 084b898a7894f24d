/*
 * Turns an ImageResource into image data for Coil. Each value is mapped to a type Coil already
 * handles, and the work is handed to the fetcher registered for that mapped type. Only ipcontrol
 * URLs go another way: their JSON body is downloaded, its base64 field is decoded to bytes, and
 * those bytes are passed on.
 */
package io.zalvaro.blaze.common.coil

import coil3.ImageLoader
import coil3.fetch.Fetcher
import coil3.request.Options

import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCCoverArt
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
internal class ImageResourceFetcher private constructor(
    private val image: ImageResource,
    private val options: Options,
    private val imageLoader: ImageLoader,
    private val httpClient: HttpClient,
) : Fetcher {

    /**
     * Each branch yields a pair from newFetcher, or null. The trailing let runs the fetcher in
     * that pair and ignores the second value. An Empty image, or no matching fetcher, returns
     * null.
     */
    override suspend fun fetch() = when (val image = image) {
        is ImageResource.Empty -> null
        is ImageResource.AndroidRes -> with(imageLoader.components) {
            newFetcher(
                map(image.resId, options),
                options,
                imageLoader
            )
        }

        is ImageResource.Bitmap -> with(imageLoader.components) {
            newFetcher(
                map(image.bitmap, options),
                options,
                imageLoader
            )
        }

        is ImageResource.Url -> {
            // Any URL without the ipcontrol/v1 substring is mapped and fetched like an ordinary
            // URL string.
            if (!image.url.contains("ipcontrol/v1")) {
                with(imageLoader.components) {
                    newFetcher(map(image.url, options), options, imageLoader)
                }
            } else {
                // ipcontrol covers come as base64 encoded JSON payloads
                val art = httpClient.prepareGet(image.url).execute().body<IPCCoverArt>()
                // Malformed base64 throws here and fails the load. The decoded bytes are then
                // mapped like any other byte array.
                val data = Base64.decode(art.data)

                with(imageLoader.components) {
                    newFetcher(
                        map(data, options),
                        options,
                        imageLoader
                    )
                }
            }
        }
    }?.let { (fetcher, _) -> fetcher.fetch() }

    class Factory : Fetcher.Factory<ImageResource> {

        /**
         * Every fetcher gets the shared coilHttpClient, so cover requests use the same JSON setup
         * and logging.
         */
        override fun create(data: ImageResource, options: Options, imageLoader: ImageLoader): Fetcher =
            ImageResourceFetcher(data, options, imageLoader, coilHttpClient)
    }
}
