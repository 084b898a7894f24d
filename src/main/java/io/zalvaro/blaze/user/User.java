/*
 * The Java side of a native user account. Account, login, password, newsletter and
 * product-registration calls run in native code, and many of them return a Task<Void>. The private
 * on... methods forward each change to every registered Listener. The public constructor calls
 * initialize, while the private one passes a pointer to NativeWrapper.
 */
package io.zalvaro.blaze.user;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class User extends NativeWrapper
{
    public interface Listener
    {
        void onStateChanged(State state);
        void onInformationsChanged();
        void onHasSubscribedNewsletterChanged();
        void onProductsRegisteredChanged();
    }

    public enum State
    {
        UNKNOWN,
        CREATING_ACCOUNT,
        LOGGED_OUT,
        LOGGING_IN,
        FETCHING_INFORMATIONS,
        LOGGED_IN,
    }

    /**
     * A HashSet, so a listener registered twice is notified once, in no fixed order. Listeners
     * must not change the set while a notification loop runs.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    public User()
    {
        initialize();
    }

    @SuppressWarnings("unused")
    private User(long nativePointer) { super(nativePointer); }

    public void registerListener(Listener listener)
    {
        // Null is ignored rather than rejected, so the notification loops never meet a null entry.
        if (listener != null)
            mListeners.add(listener);
    }

    public void unregisterListener(Listener listener)
    {
        mListeners.remove(listener);
    }

    /**
     * Each of the four private notifiers walks the listener set and calls the matching Listener
     * method, with no filtering.
     */
    @SuppressWarnings("unused")
    private void onStateChanged(State state)
    {
        for (Listener listener : mListeners)
            listener.onStateChanged(state);
    }

    @SuppressWarnings("unused")
    private void onInformationsChanged()
    {
        for (Listener listener : mListeners)
            listener.onInformationsChanged();
    }

    @SuppressWarnings("unused")
    private void onHasSubscribedNewsletterChanged()
    {
        for (Listener listener : mListeners)
            listener.onHasSubscribedNewsletterChanged();
    }

    @SuppressWarnings("unused")
    private void onProductsRegisteredChanged()
    {
        for (Listener listener : mListeners)
            listener.onProductsRegisteredChanged();
    }

    /**
     * Static, so a password can be checked before any User exists.
     */
    public static native boolean isPasswordValid(String password);
    public native Task<Void> createAccount(String email, String password, String firstName, String lastName, boolean hasSubcribedNewsletter);
    public native Task<Void> deleteAccount();
    public native String email();
    public native String firstName();
    public native Task<Void> forgotPassword(String email);
    public native Task<Void> hasAccount(String email);
    public native boolean hasSubscribedNewsletter();
    public native boolean isRegistered(String serialNumber);
    public native String lastName();
    public native Task<Void> login(String email, String password);
    public native void logout();
    public native Map<String, Product> products();
    public native Task<Void> registerProduct(String serialNumber);
    public native Task<Void> resetPassword(String code, String password, String passwordConfirmation);
    public native boolean shouldPresentRegistrationFlow();
    public native void skipRegistrationFlow();
    public native State state();
    public native Task<Void> subscribeNewsletter(boolean isSubscribed);
    public native Task<Void> unregisterProduct(String serialNumber);
    public native Task<Void> updateUserInformations(String firstName, String lastName);

    private native void initialize();
}
