/*
 * Timeout failure under the package's own Exception; it is a different type from
 * java.util.concurrent.TimeoutException, so imports must pick the right one.
 */
package io.zalvaro.anewerror;

/**
 * A timeout
 */
@SuppressWarnings("unused")
public class TimeoutException extends Exception {

    protected TimeoutException(String msg) {
        super(msg);
    }

    protected TimeoutException() {
        super();
    }

    protected TimeoutException(String msg, Throwable t) {
        super(msg, t);
    }

    protected TimeoutException(Throwable t) {
        super(t);
    }
}
