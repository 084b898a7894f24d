/*
 * Empty final class that declares no fields or methods.
 */
package io.zalvaro.blaze;

public final class BlazeApplication_ComponentTreeDeps {
}
