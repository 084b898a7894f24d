/*
 * Qualifier annotation, internal to this Kotlin module and retained at runtime.
 */
package io.zalvaro.blaze.dagger.module

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class IPControlHttpClient
