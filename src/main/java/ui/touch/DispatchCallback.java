/*
 * Handler callback that takes up only messages whose what is 0; any other what returns false, so
 * the Handler's own handling runs.
 */
package ui.touch;

import android.os.Handler;
import android.os.Message;

import app.delegate.KindDispatcher;

public final class DispatchCallback implements Handler.Callback {
    public final KindDispatcher dispatcher;

    public DispatchCallback(KindDispatcher kindDispatcher) {
        this.dispatcher = kindDispatcher;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        KindDispatcher kindDispatcher = this.dispatcher;
        if (message.obj != null) {
            throw new ClassCastException();
        }
        // Locks on the dispatcher's target object before acting on the message.
        synchronized (kindDispatcher.target) {
            throw null;
        }
    }
}
