/*
 * Scope annotation, kept at runtime, that groups bindings under a setup lifetime.
 */
package io.zalvaro.blaze.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SetupScope {
}
