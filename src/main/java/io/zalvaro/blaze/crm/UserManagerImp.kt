/*
 * Implements UserManager around a single User. initialize registers a listener that logs each user
 * state change or data change at info level, and each line records whether ActivityMonitor reports
 * the app in the foreground.
 */
package io.zalvaro.blaze.crm

import io.zalvaro.blaze.user.User
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.tellmemore.DvltLog

class UserManagerImp(
    override val user: User,
    private val activityMonitor: ActivityMonitor
) : UserManager {

    /** Logs the user's state and data changes, with whether the app was in the foreground. */
    override fun initialize() {
        user.registerListener(object : User.Listener {
            override fun onStateChanged(state: User.State) = log("state $state")
            override fun onInformationsChanged() = log("informations changed")
            override fun onHasSubscribedNewsletterChanged() = log("newsletter subscription changed")
            override fun onProductsRegisteredChanged() = log("registered products changed")
        })
    }

    private fun log(message: String) {
        // The foreground flag is read when each event is logged, not when the listener is
        // registered.
        DvltLog.i(TAG, "User $message (foreground: ${activityMonitor.isInForeground()})")
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Crm.UserManager"
    }
}
