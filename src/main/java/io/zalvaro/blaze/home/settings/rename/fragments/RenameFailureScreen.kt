/*
 * View side of the failure step: shows an illustration and exits to settings.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

import io.zalvaro.blaze.common.view.image.NodeIllustration

interface RenameFailureScreen {
    fun setState(nodeIllustration: NodeIllustration)
    fun goBackToSystemSettings()
}
