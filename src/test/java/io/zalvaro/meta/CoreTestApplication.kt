package io.zalvaro.meta

/** The app's Application chain without BlazeApplication (not built yet): records the core's start callback. */
class CoreTestApplication : MetaApplication() {
    var coreStarted = false
        private set

    override fun initDone() {
        super.initDone()
        coreStarted = true
    }
}
