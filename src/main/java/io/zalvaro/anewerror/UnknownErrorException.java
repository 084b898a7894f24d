/*
 * Failure of unknown cause; as an InternalErrorException subtype, handlers for internal errors
 * also receive it, and it adds no state of its own.
 */
package io.zalvaro.anewerror;

/**
 * Unknown error
 */
@SuppressWarnings("unused")
public class UnknownErrorException extends InternalErrorException {

    protected UnknownErrorException(String msg) {
        super(msg);
    }

    protected UnknownErrorException() {
        super();
    }

    protected UnknownErrorException(String msg, Throwable t) {
        super(msg, t);
    }

    protected UnknownErrorException(Throwable t) {
        super(t);
    }
}
