/*
 * Combines the readable and observable property contracts into one type.
 */
package io.zalvaro.theblueprint.property

interface ObservableReadableBleProperty<T> : ReadableBleProperty<T>, ObservableProperty<T>
