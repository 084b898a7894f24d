/*
 * Declares one command, ShowErrorToast, for requesting an error toast.
 */
package io.zalvaro.blaze.home.settings.networkinterface

interface NetworkInterfaceScreen {
    sealed interface Command {
        object ShowErrorToast : Command
    }
}
