/*
 * Dagger scope: bindings marked with it are created once per component carrying this scope.
 */
package io.zalvaro.blaze.dagger.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
