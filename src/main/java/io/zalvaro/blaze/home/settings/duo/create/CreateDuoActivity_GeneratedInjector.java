/*
 * Lets a component inject dependencies into a CreateDuoActivity instance.
 */
package io.zalvaro.blaze.home.settings.duo.create;

public interface CreateDuoActivity_GeneratedInjector {

    void injectCreateDuoActivity(CreateDuoActivity activity);
}
