/*
 * Checked base type for the package's error classes; its constructors are protected, so only
 * subclasses or code in this package can create one.
 */
package io.zalvaro.anewerror;

/**
 * The base of all new errors
 */
@SuppressWarnings("unused")
public class Exception extends java.lang.Exception {

    protected Exception(String msg) {
        super(msg);
    }

    protected Exception() {
        super();
    }

    protected Exception(String msg, Throwable t) {
        super(msg, t);
    }

    protected Exception(Throwable t) {
        super(t);
    }
}
