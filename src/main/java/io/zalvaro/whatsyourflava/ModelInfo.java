/*
 * Wraps native model data for a code string. The static create factory builds an instance, which
 * reports the code, the model name and whether a Feature.Type applies.
 */
package io.zalvaro.whatsyourflava;

import io.zalvaro.qttools.android.NativeWrapper;

public class ModelInfo extends NativeWrapper {

    @SuppressWarnings("unused") private ModelInfo(long nativeDataPointer) {
        super(nativeDataPointer);
    }

    @SuppressWarnings("unused") private ModelInfo() {}

    public static native ModelInfo create(String eeeeCode);

    private native void initialize(String eeeeCode);

    public native String eeeeCode();

    public native String modelName();

    public native boolean hasFeature(Feature.Type type);
}
