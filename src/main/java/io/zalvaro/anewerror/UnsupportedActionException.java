/*
 * Internal error for an action that is not supported, optionally carrying the action's name.
 */
package io.zalvaro.anewerror;

/**
 * The action is not supported
 */
@SuppressWarnings("unused")
public class UnsupportedActionException extends InternalErrorException {

    /**
     * Null until setActionName is called; no constructor sets it.
     */
    private String mActionName;

    protected UnsupportedActionException(String msg) {
        super(msg);
    }

    protected UnsupportedActionException() {
        super();
    }

    protected UnsupportedActionException(String msg, Throwable t) {
        super(msg, t);
    }

    protected UnsupportedActionException(Throwable t) {
        super(t);
    }

    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    public String actionName() {
        return mActionName;
    }
}
