/*
 * Combines the writable and observable property contracts into one type.
 */
package io.zalvaro.theblueprint.property

interface ObservableWritableBleProperty<T> : WritableBleProperty<T>, ObservableProperty<T>
