/*
 * Exception type; its optional serial string is passed on to the superclass constructor.
 */
package io.zalvaro.fresh;

public class TemporaryDisabledException extends io.zalvaro.anewerror.Exception {

    public TemporaryDisabledException() {
    }

    public TemporaryDisabledException(String serial) {
        super(serial);
    }
}
