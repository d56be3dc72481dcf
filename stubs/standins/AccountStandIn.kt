// Stands for the device's account service (package com.osp.app.signin, Binder interface
// com.msc.sa.aidl.ISAService) with nobody signed in: it registers callbacks, and answers every
// token request through the callback with a failure.
package standins

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

class AccountStandIn : Binder() {
    private val descriptor = "com.msc.sa.aidl.ISAService"
    private val callbacks = mutableMapOf<String, IBinder>()
    private var nextCode = 1

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in 1..3) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(descriptor)
        when (code) {
            1 -> { // register a callback: client id, secret, package, callback binder
                data.readString(); data.readString(); data.readString()
                val callback = data.readStrongBinder()
                val registration = "registration-${nextCode++}"
                synchronized(callbacks) { if (callback != null) callbacks[registration] = callback }
                reply?.writeNoException()
                reply?.writeString(registration)
            }
            2 -> { // unregister
                val removed = synchronized(callbacks) { callbacks.remove(data.readString()) } != null
                reply?.writeNoException()
                reply?.writeInt(if (removed) 1 else 0)
            }
            else -> { // token request: request id, registration, bundle
                val requestId = data.readInt()
                val callback = synchronized(callbacks) { callbacks[data.readString()] }
                if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data)
                callback?.let { answerNotSignedIn(it, requestId) }
                reply?.writeNoException()
                reply?.writeInt(if (callback != null) 1 else 0)
            }
        }
        return true
    }

    private fun answerNotSignedIn(callback: IBinder, requestId: Int) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.msc.sa.aidl.ISACallback")
            data.writeInt(requestId)
            data.writeInt(0) // not successful
            data.writeInt(0) // no result bundle
            callback.transact(1, data, reply, 0)
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    companion object {
        /** Registers a new stand-in for the account service's bind intent. */
        @JvmStatic
        fun install(app: Application): AccountStandIn {
            val standIn = AccountStandIn()
            val component = ComponentName("com.osp.app.signin", "com.msc.sa.service.RequestService")
            val intent = Intent("com.msc.action.samsungaccount.REQUEST_SERVICE").setComponent(component)
            RobolectricHost.registerBinder(app, intent, component, standIn)
            return standIn
        }
    }
}
