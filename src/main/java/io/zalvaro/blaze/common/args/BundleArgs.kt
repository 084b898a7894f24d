/*
 * String keys for passing arguments through Android Bundles. Each value starts with "BundleArgs.".
 * Writers and readers must use the same constant so their lookups match.
 */
package io.zalvaro.blaze.common.args

object BundleArgs {
    const val groupId = "BundleArgs.groupId"
    const val sourceCategory = "BundleArgs.sourceCategory"
    const val nodeId = "BundleArgs.nodeId"
    const val serial = "BundleArgs.serial"
    const val deviceId = "BundleArgs.deviceId"
    const val systemId = "BundleArgs.systemId"
    const val productFamily = "BundleArgs.productFamily"
    const val sourceType = "BundleArgs.sourceType"
    const val sourceId = "BundleArgs.sourceId"
    const val renderingMode = "BundleArgs.redneringMode"
}
