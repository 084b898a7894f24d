package io.zalvaro.blaze

import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What Android does when it starts the app and Robolectric, its host here, leaves out: the
 * manifest's content provider (FirebaseInitProvider) is installed. Then the main looper runs the
 * native core's start, which calls BlazeApplication.initDone().
 */
object AppHost {
    fun start(): BlazeApplication {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "io.zalvaro.blaze.firebaseinitprovider")
        shadowOf(Looper.getMainLooper()).idle()
        return RuntimeEnvironment.getApplication() as BlazeApplication
    }
}
