/*
 * Disposes any number of RxJava disposables in one call and skips null entries. A null varargs
 * array is ignored, but the list overload needs a non-null list.
 */
package io.zalvaro.blaze.utils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class RxHelper {

    private RxHelper() {

    }

    public static void dispose(Disposable... disposables) {
        if (disposables != null) {
            dispose(Arrays.asList(disposables));
        }
    }

    public static void dispose(List<Disposable> disposables) {
        for (Disposable d : disposables) {
            if (d != null) {
                d.dispose();
            }
        }
    }
}
