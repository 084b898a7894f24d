package io.zalvaro.blaze.dagger.module

import android.app.Application

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.BlazeApplication

import javax.inject.Singleton

/**
 * This is the module that takes care of providing the instance of the Application
 * */
@Module
class ApplicationModule {

    /**
     * Throws ClassCastException if the bound Application is not a BlazeApplication.
     */
    @Provides
    @Singleton
    fun provideApplication(application: Application): BlazeApplication =
        application as BlazeApplication
}
