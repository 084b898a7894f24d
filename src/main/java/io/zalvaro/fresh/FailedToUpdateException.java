/*
 * Exception type; its optional serial string is forwarded to the superclass constructor.
 */
package io.zalvaro.fresh;

public class FailedToUpdateException extends io.zalvaro.anewerror.Exception {

    public FailedToUpdateException() {
    }

    public FailedToUpdateException(String serial) {
        super(serial);
    }
}
