/*
 * Declares the injection entry point that fills a BalanceActivity's dependencies.
 */
package io.zalvaro.blaze.home.settings.balance;

public interface BalanceActivity_GeneratedInjector {
    void injectBalanceActivity(BalanceActivity balanceActivity);
}
