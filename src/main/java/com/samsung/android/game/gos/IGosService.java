/*
 * Declares a binder interface whose single call passes a command name and a JSON string and
 * returns a string reply.
 */
package com.samsung.android.game.gos;

import android.os.IInterface;
import android.os.RemoteException;

public interface IGosService extends IInterface {
    public static final String DESCRIPTOR = "com.samsung.android.game.gos.IGosService";

    String requestWithJson(String command, String json) throws RemoteException;
}
