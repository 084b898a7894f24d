/*
 * Network failure that can carry a socket error code and a host address, both set after
 * construction through setters and read back by error and hostAddress.
 */
package io.zalvaro.anewerror;

/**
 * Network error (e.g: Socket error, etc)
 */
@SuppressWarnings("unused")
public class NetworkErrorException extends Exception {

    /**
     * Stays 0 and the address stays null until the setters are called, so a 0 cannot be told apart
     * from an unset code.
     */
    private int mSocketError;
    private String mHostAddress;

    protected NetworkErrorException(String msg) {
        super(msg);
    }

    protected NetworkErrorException() {
        super();
    }

    protected NetworkErrorException(String msg, Throwable t) {
        super(msg, t);
    }

    protected NetworkErrorException(Throwable t) {
        super(t);
    }

    public void setSocketError(int socketError) {
        mSocketError = socketError;
    }

    public int error() {
        return mSocketError;
    }

    public void setHostAddress(String hostAddress) {
        mHostAddress = hostAddress;
    }

    public String hostAddress() {
        return mHostAddress;
    }
}
