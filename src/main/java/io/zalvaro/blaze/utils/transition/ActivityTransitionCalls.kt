@file:JvmName("ActivityTransitionCallsKt")

package io.zalvaro.blaze.utils.transition

import android.app.Activity

// Call forms taking the activity as argument, for callers written as slideXOutTransition(this).
fun splashTransition(activity: Activity) = activity.splashTransition()
fun slideYInTransition(activity: Activity) = activity.slideYInTransition()
fun slideYOutTransition(activity: Activity) = activity.slideYOutTransition()
fun slideXInTransition(activity: Activity) = activity.slideXInTransition()
fun slideXOutTransition(activity: Activity) = activity.slideXOutTransition()
fun crossFadeTransition(activity: Activity) = activity.crossFadeTransition()
