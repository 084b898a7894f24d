/*
 * Exception type; its optional serial string is handed to the superclass constructor.
 */
package io.zalvaro.fresh;

public class UserSkippedUpdateException extends io.zalvaro.anewerror.Exception {

    public UserSkippedUpdateException() {
    }

    public UserSkippedUpdateException(String serial) {
        super(serial);
    }
}
