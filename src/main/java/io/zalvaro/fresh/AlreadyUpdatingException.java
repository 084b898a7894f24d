/*
 * Exception type; its optional serial string is forwarded to the superclass constructor.
 */
package io.zalvaro.fresh;

public class AlreadyUpdatingException extends io.zalvaro.anewerror.Exception {

    public AlreadyUpdatingException() {
    }

    public AlreadyUpdatingException(String serial) {
        super(serial);
    }
}
