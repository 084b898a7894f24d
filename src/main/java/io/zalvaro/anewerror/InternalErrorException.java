/*
 * Subtype of the package's own Exception for internal failures; UnknownErrorException and
 * UnsupportedActionException extend it, so catching it covers both.
 */
package io.zalvaro.anewerror;

/**
 * Errors in the internal code
 */
@SuppressWarnings("unused")
public class InternalErrorException extends Exception {

    protected InternalErrorException(String msg) {
        super(msg);
    }

    protected InternalErrorException() {
        super();
    }

    protected InternalErrorException(String msg, Throwable t) {
        super(msg, t);
    }

    protected InternalErrorException(Throwable t) {
        super(t);
    }
}
