/*
 * Defines a runtime-retained Dagger qualifier that separates one binding from others of the same
 * type.
 */
package io.zalvaro.blaze.dagger.module

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UnconfinedDispatcher
