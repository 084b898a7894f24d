/*
 * Holds the outcome of an asynchronous operation, either a value or an exception, and notifies
 * listeners once it completes. The constructor and completion methods are private, so results are
 * set only from inside the class. Completion calls the queued listeners on the completing thread.
 * get and check rethrow a stored error but do not wait for completion.
 */
package io.zalvaro.async;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Task<T> {

    public interface CompletionListener<T> {
        void onComplete(Task<T> task);
    }

    private boolean mHasComplete;
    private T mObject;
    private Exception mError;
    private List<CompletionListener> mListeners = new CopyOnWriteArrayList<>();

    private Task() {}

    public void finishWith(CompletionListener<T> listener) {
        // A listener already in the list is ignored; the flag check and the add share the lock
        // that callListeners takes to set the flag, so a listener is either queued and called by
        // that loop, or called here at once.
        if (mListeners.contains(listener)) {
            return;
        }

        boolean complete;
        synchronized (this) {
            complete = mHasComplete;
            if (!complete) {
                mListeners.add(listener);
            }
        }
        if (complete) {
            listener.onComplete(this);
        }
    }

    public T get() throws Exception {
        check();

        return mObject;
    }

    public void check() throws Exception {
        if (mError != null) {
            throw mError;
        }
    }

    private void callListeners() {
        synchronized (this) {
            mHasComplete = true;
        }
        for (CompletionListener listener : mListeners) {
            listener.onComplete(this);
        }
    }

    private void complete(T object) {
        mObject = object;
        callListeners();
    }

    private void complete() {
        callListeners();
    }

    private void setError(Exception error) {
        mError = error;
        callListeners();
    }
}
