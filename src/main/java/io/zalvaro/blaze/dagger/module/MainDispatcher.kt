/*
 * Qualifier selecting the Dispatchers.Main binding that CoroutineModule provides.
 */
package io.zalvaro.blaze.dagger.module

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
