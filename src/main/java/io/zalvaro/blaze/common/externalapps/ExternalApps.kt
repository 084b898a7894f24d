package io.zalvaro.blaze.common.externalapps

object ExternalApps {

    val roon = App(
        packageName = "com.roon.mobile",
        playStoreLink = "market://details?id=com.roon.mobile"
    )
    val tidal = App(
        packageName = "com.aspiro.tidal",
        playStoreLink = "market://details?id=com.aspiro.tidal"
    )
    val spotify = App(
        packageName = "com.spotify.music",
        playStoreLink = "market://details?id=com.spotify.music"
    )
    val bubbleUpnp = App(
        packageName = "com.bubblesoft.android.bubbleupnp",
        playStoreLink = "market://details?id=com.bubblesoft.android.bubbleupnp"
    )
    val spark = App(
        packageName = "com.devialet.spark",
        playStoreLink = "market://details?id=com.devialet.spark"
    )
    val appleMusic = App(
        packageName = "com.apple.android.music",
        playStoreLink = "market://details?id=com.apple.android.music"
    )
    val audirvana = App(
        packageName = "com.audirvana.aremote",
        playStoreLink = "market://details?id=com.audirvana.aremote"
    )
    val googleHome = App(
        packageName = "com.google.android.apps.chromecast.app",
        playStoreLink = "market://details?id=com.google.android.apps.chromecast.app"
    )

    /**
     * Both links must point to the same page, since either one may be the one the user ends up
     * seeing.
     */
    val devialetFacebook = DeepLink(
        nativeLink = "fb://page/100000000000000",
        webLink = "http://www.facebook.com/100000000000000"
    )

    val devialetInstagram = DeepLink(
        nativeLink = "instagram://user?username=example_brand",
        webLink = "https://www.instagram.com/example_brand"
    )

    val devialetTwitter = DeepLink(
        nativeLink = "twitter://user?screen_name=EXAMPLE_BRAND",
        webLink = "https://twitter.com/EXAMPLE_BRAND"
    )


    /**
     * @param packageName   Package name from the manifest, used to launch the app.
     * @param playStoreLink URL to the Play Store, used if the app is not installed.
     */
    data class App(
        val packageName: String,
        val playStoreLink: String
    )

    /**
     * @param nativeLink    The native deep link.
     * @param webLink       Fallback web link in case the native deep link can't be launched.
     */
    data class DeepLink(
        val nativeLink: String,
        val webLink: String
    )
}
