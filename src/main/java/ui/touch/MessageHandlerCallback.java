/*
 * Handler callback for which messages with what 0 or 1 do not return normally; any other what
 * returns false, leaving the message to the Handler.
 */
package ui.touch;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback
        implements Handler.Callback
{

    public final boolean handleMessage(Message message)
    {
        int i = message.what;
        if(i == 0) {
            message.obj.getClass();
            throw new ClassCastException();
        }
        if(i == 1) {
            message.obj.getClass();
            throw new ClassCastException();
        }
        return false;
    }

}
