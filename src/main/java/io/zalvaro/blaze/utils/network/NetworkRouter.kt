/*
 * Asks the system for a Wi-Fi network and, once one becomes available, binds the whole process to
 * it so that its network traffic goes over Wi-Fi. initialize must run before any other call,
 * because the lazily built ConnectivityManager reads the stored application. routeNetworkToWiFi
 * registers one shared callback, guarded by the registered flag. The callback forces the route in
 * onAvailable and unregisters itself on every outcome, which clears the flag for the next request.
 * removeRoute undoes the binding, using the API that matches the running Android version.
 */
package io.zalvaro.blaze.utils.network

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.tellmemore.DvltLog

object NetworkRouter {

    private val TAG = "Io.Dvlt.Blaze.Utils.Network.NetworkRouter"

    private lateinit var application: BlazeApplication
    private val connectivityManager: ConnectivityManager by lazy {
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val request: NetworkRequest by lazy {
        NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
    }
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Stops the same callback from being registered twice. It is set before requestNetwork and
     * cleared by unregister or by a failed request.
     */
    private var registered = false

    /**
     * A single instance, so the object given to requestNetwork is the same one later passed to
     * unregisterNetworkCallback.
     */
    private val callback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            val ssid = networkInfo?.extraInfo
            log("Found Wi-Fi network, let's route requests on $ssid")
            forceRoute(network)
            // The binding made just above stays in place after unregistering, until removeRoute
            // clears it.
            unregister()
        }

        override fun onLost(network: Network) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            val ssid = networkInfo?.extraInfo
            log("Network $ssid lost")
            unregister()
        }

        override fun onUnavailable() {
            log("Network request unavailable")
            unregister()
        }
    }

    fun initialize(app: BlazeApplication) {
        application = app
    }

    /**
     * Request Wi-Fi network and route traffic to it
     */
    fun routeNetworkToWiFi() {
        DvltLog.i(TAG, "Request to route network to Wi-Fi")
        if (registered) {
            DvltLog.w(TAG, "Request already registered")
            return
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Build.VERSION.RELEASE == "6.0") {
            DvltLog.w(TAG, "Could not route network to Wi-Fi: Android 6.0 requires WRITE_SETTINGS permission")
            return
        }
        registered = true
        try {
            connectivityManager.requestNetwork(request, callback)
        } catch (e: Exception) {
            // Resets the flag so that a later call can try again.
            registered = false
            DvltLog.e(TAG, "Failed to request network! ${e.message}")
            return
        }
    }

    fun removeRoute() {
        DvltLog.i(TAG, "Unforce route")
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> unforceRouteL()
            else -> unforceRouteM()
        }
    }

    private fun unregister() {
        log("Unregistering network callback")
        connectivityManager.unregisterNetworkCallback(callback)
        registered = false
    }

    private fun forceRoute(network: Network) {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> forceRouteL(network)
            else -> forceRouteM(network)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun forceRouteM(network: Network) {
        val result = connectivityManager.bindProcessToNetwork(network)
        log("Route forced: $result")
    }

    private fun forceRouteL(network: Network) {
        val result = ConnectivityManager.setProcessDefaultNetwork(network)
        log("Route forced: $result")
    }

    private fun unforceRouteL() {
        ConnectivityManager.setProcessDefaultNetwork(null)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun unforceRouteM() {
        connectivityManager.bindProcessToNetwork(null)
    }

    /**
     * Posts to the main looper so that callback messages are logged on the main thread, whatever
     * thread the callback runs on.
     */
    private fun log(message: String) {
        handler.post {
            DvltLog.i(TAG, message)
        }
    }
}
