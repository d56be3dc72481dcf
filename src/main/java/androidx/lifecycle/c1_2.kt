/*
 * Packs several unrelated helpers into one class. The constructor used fixes a kind code in d, and
 * each kind gives the untyped fields e, f, g_3, h and i a different meaning. Kind 1 binds a remote
 * control service, waits in a coroutine until the bind completes, makes one binder transaction and
 * then unbinds. Kind 7 keeps an internal background tint in g_3 and a user tint in h, and b
 * reapplies them to the view. Kind 0 builds a ViewModel once and caches it, kind 9 forwards calls
 * to a delegate and stores collected elements, and kind 5 prints a font request in toString. Each
 * method casts fields to the types its own kind stores, so calling it on an instance of another
 * kind can fail with a ClassCastException.
 */
package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.view.View
import app.controlpanel.ControlPanelProxy
import app.controlpanel.IControlPanel as ControlPanel
import app.gpu.GpuRefreshState as BindState
import app.service.SamsungServiceConnection as ClientConnection
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import p.w3_2

/**
 * Holder shared by several unrelated helpers; [d] tells which one an instance is
 * and how the generic fields [e], [f], [g_3], [h] and [i] are used.
 */
class c1_2 : y7.g_2, t9.l_2 {

    /**
     * Kind code written by each constructor (0, 1, 4, 5, 6, 7, 9 or 10); only toString branches on
     * it directly, and the other methods assume the matching kind.
     */
    @JvmField
    val d: Int
    @JvmField
    val e: Any?
    @JvmField
    val f: Any?
    @JvmField
    var g_3: Any? = null
    /**
     * Kind 1 keeps the service connection here, kind 0 the cached model, kind 7 a scratch tint
     * holder that b reuses, and kind 5 a joined key string.
     */
    @JvmField
    var i: Any? = null
    /**
     * Kind 1 reads this as the service in c and j, and kind 7 uses it for the tint set through l
     * and m.
     */
    @JvmField
    var h: Any? = null

    /**
     * The fourth argument goes to h and the fifth to i, so the order differs from the order the
     * fields are declared in.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        d = kind
        e = first
        f = second
        g_3 = third
        h = fourth
        i = fifth
    }

    companion object {

        /** Binds the GPU control service and waits until the connection reports it as bound. */
        @JvmStatic
        suspend fun a(client: c1_2) {
            // Only an IDLE client starts a bind; a BINDING or BOUND client returns at once without
            // waiting.
            if ((client.g_3 as BindState) != BindState.IDLE) {
                return
            }
            val result = runCatching {
                val intent = Intent()
                intent.setClassName("com.samsung.gpuwatchapp", "com.samsung.gpuwatchapp.ControlService")
                // BINDING is set before bindService, so a call that arrives during the wait takes
                // the early return instead of binding a second time.
                client.g_3 = BindState.BINDING
                (client.e as Context).bindService(intent, client.i as ClientConnection, 1)
                // This loop only yields and never sets BOUND itself, so it runs until g_3 is
                // changed elsewhere; callers wrap it in withTimeoutOrNull(1000).
                while ((client.g_3 as BindState) != BindState.BOUND) {
                    yield()
                }
            }
            // runCatching also catches the cancellation raised when the 1000 ms timeout expires,
            // so a timed-out wait is logged and the state goes back to IDLE.
            val error = result.exceptionOrNull()
            if (error != null) {
                val message = error.toString()
                val buildType = Build.TYPE
                // The message is logged only on eng or userdebug builds; on user builds it is
                // dropped.
                if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                    Log.d("HPP:" + "GpuControlPanelClient", message)
                }
                // Resetting to IDLE lets a later call try the bind again.
                client.g_3 = BindState.IDLE
            }
        }
    }

    /**
     * Used by kind 9, where e holds the delegate; p, r, s and v forward to it in the same way.
     */
    override fun C(classId: aa.b_2, name: aa.f_2): t9.l_2? {
        return (e as na.d0_2).C(classId, name)
    }

    /**
     * Picks one tint for the current background. If an internal tint exists, the tint the view
     * reports through p0.c0_2 comes first, then the user tint in h, then the internal tint in g_3.
     * With no background, nothing is applied.
     */
    fun b() {
        val view = e as View
        val background = view.background
        if (background != null) {
            if ((g_3 as w3_2?) != null) {
                if ((i as w3_2?) == null) {
                    i = w3_2()
                }
                val tintInfo = i as w3_2
                // The scratch holder is cleared on each pass, so a list or mode from an earlier
                // pass is never applied again.
                tintInfo.a = null
                tintInfo.d = false
                tintInfo.b = null
                tintInfo.c = false
                val list = p0.c0_2.g(view)
                if (list != null) {
                    tintInfo.d = true
                    tintInfo.a = list
                }
                val mode = p0.c0_2.h(view)
                if (mode != null) {
                    tintInfo.c = true
                    tintInfo.b = mode
                }
                // The view's own tint is used only if it supplied a list or a mode; otherwise the
                // stored tints are tried.
                if (tintInfo.d || tintInfo.c) {
                    p.s_2.d(background, tintInfo, view.drawableState)
                    return
                }
            }
            // A user tint takes precedence over the internal tint.
            val backgroundTint = h as w3_2?
            if (backgroundTint != null) {
                p.s_2.d(background, backgroundTint, view.drawableState)
                return
            }
            val internalTint = g_3 as w3_2?
            if (internalTint != null) {
                p.s_2.d(background, internalTint, view.drawableState)
            }
        }
    }

    /**
     * Waits up to 1000 ms for the bind, then, if h holds a service, sends transaction 1 and reads
     * one int. Returns -1 when there is no service or the call throws RemoteException, and unbinds
     * before returning.
     */
    suspend fun c(): Int {
        withTimeoutOrNull(1000L) { a(this@c1_2) }
        val service = h as ControlPanel?
        var supportedType = -1
        if (service != null) {
            try {
                val proxy = service as ControlPanelProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val value: Int
                try {
                    data.writeInterfaceToken("com.samsung.gpuwatchapp.IControlPanel")
                    proxy.remote.transact(1, data, reply, 0)
                    // The reply begins with the remote status, so readException must run before
                    // readInt.
                    reply.readException()
                    value = reply.readInt()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                val message = "getGpuControlSupportedType(), gpuControlSupportedType=" + value
                Log.i("HPP:" + "GpuControlPanelClient", message)
                supportedType = value
            } catch (error: RemoteException) {
                Log.e("HPP:" + "GpuControlPanelClient", "getGpuControlSupportedType()", error)
            }
        }
        (e as Context).unbindService(i as ClientConnection)
        return supportedType
    }

    /**
     * Reports only the user tint in h, never the internal one; null until l or m has created the
     * holder.
     */
    fun d(): ColorStateList? {
        val backgroundTint = h as w3_2?
        if (backgroundTint != null) {
            return backgroundTint.a
        }
        return null
    }

    fun e(): PorterDuff.Mode? {
        val backgroundTint = h as w3_2?
        if (backgroundTint != null) {
            return backgroundTint.b
        }
        return null
    }

    /**
     * Reads the background attributes of the view. Index 1 sets the tint list, and index 2 sets
     * the mode after p.f1_2.b converts the int, with null as its fallback.
     */
    fun f(set: AttributeSet?, defStyleAttr: Int) {
        val view = e as View
        val context = view.context
        val attrs = g.a_2.D
        val tintArray = b3.m_2.k(context, set, attrs, defStyleAttr)
        val typedArray = tintArray.c as TypedArray
        p0.h0_2.d(view, context, attrs, set, typedArray, defStyleAttr, 0)
        try {
            if (typedArray.hasValue(0)) {
                typedArray.getResourceId(0, -1)
                val drawableManager = f as p.s_2
                view.context
                // Only the drawable manager's locks are taken; no tint is read here.
                synchronized(drawableManager) {
                    synchronized(drawableManager.a) {}
                }
            }
            if (typedArray.hasValue(1)) {
                p0.c0_2.q(view, tintArray.d(1))
            }
            if (typedArray.hasValue(2)) {
                p0.c0_2.r(view, p.f1_2.b(typedArray.getInt(2, -1), null))
            }
        } finally {
            // The attribute wrapper is released in finally, even if a setter above throws.
            tintArray.o()
        }
    }

    /**
     * Drops the internal tint, so only a user tint or the view's own tint can apply afterwards.
     */
    fun g() {
        k(null)
        b()
    }

    /**
     * On the first call, invokes the three producers and builds the model through the provider,
     * then caches it in i. Later calls return the cache without invoking the producers again.
     */
    override fun getValue(): Any? {
        val cached = i as b1_2?
        if (cached == null) {
            val store = (f as m8.a_2).invoke() as g1_2
            val factory = (h as m8.a_2).invoke() as e1_2
            val extras = (g_3 as m8.a_2).invoke() as h1.b_2
            val provider = b3.m_2(store, factory, extras)
            val modelClass = e as s8.c_2
            val name = modelClass.a()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the fixed prefix plus the class name; a class named a.B gives the key
            // ending in DefaultKey:a.B.
            val model = provider.h("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, modelClass)
            i = model
            return model
        }
        return cached
    }

    /**
     * After the background changes, clears the internal tint and reapplies the tints.
     */
    fun h(resId: Int) {
        val drawableManager = f as p.s_2?
        if (drawableManager != null) {
            (e as View).context
            synchronized(drawableManager) {
                synchronized(drawableManager.a) {}
            }
        }
        k(null)
        b()
    }

    /**
     * Runs i on the delegate in f first. Then converts the collected list in i and stores the
     * result in the target's map under the name in h, replacing any earlier entry for that name.
     */
    override fun i() {
        (f as na.d0_2).i()
        val target = g_3 as na.d0_2
        val name = h as aa.f_2
        val value = fa.a_2(z7.l_2.T(i as ArrayList<*>) as c9.c_2)
        (target.f as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * Follows the same wait, transact and unbind sequence as c, but sends transaction 17; returns
     * false when there is no service or on RemoteException.
     */
    suspend fun j(): Boolean {
        withTimeoutOrNull(1000L) { a(this@c1_2) }
        val service = h as ControlPanel?
        var successful = false
        if (service != null) {
            try {
                val proxy = service as ControlPanelProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val result: Boolean
                try {
                    data.writeInterfaceToken("com.samsung.gpuwatchapp.IControlPanel")
                    proxy.remote.transact(17, data, reply, 0)
                    reply.readException()
                    // Any nonzero int is read as true.
                    result = reply.readInt() != 0
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                val message = "reset(), successful=" + result
                Log.i("HPP:" + "GpuControlPanelClient", message)
                successful = result
            } catch (error: RemoteException) {
                Log.e("HPP:" + "GpuControlPanelClient", "reset()", error)
            }
        }
        (e as Context).unbindService(i as ClientConnection)
        return successful
    }

    /**
     * A null tint removes the internal holder entirely, so b falls back to the user tint or
     * applies nothing.
     */
    fun k(tint: ColorStateList?) {
        if (tint != null) {
            if ((g_3 as w3_2?) == null) {
                g_3 = w3_2()
            }
            val internalTint = g_3 as w3_2
            internalTint.a = tint
            internalTint.d = true
        } else {
            g_3 = null
        }
        b()
    }

    /**
     * Changes only the list, so a mode set earlier by m stays in the same holder.
     */
    fun l(tint: ColorStateList?) {
        if ((h as w3_2?) == null) {
            h = w3_2()
        }
        val backgroundTint = h as w3_2
        backgroundTint.a = tint
        backgroundTint.d = true
        b()
    }

    /**
     * Changes only the mode and keeps any list set by l.
     */
    fun m(tintMode: PorterDuff.Mode?) {
        if ((h as w3_2?) == null) {
            h = w3_2()
        }
        val backgroundTint = h as w3_2
        backgroundTint.b = tintMode
        backgroundTint.c = true
        b()
    }

    override fun p(name: aa.f_2): t9.m_2? {
        return (e as na.d0_2).p(name)
    }

    override fun r(name: aa.f_2, value: fa.f_2) {
        (e as na.d0_2).r(name, value)
    }

    override fun s(name: aa.f_2, enumClassId: aa.b_2, entryName: aa.f_2) {
        (e as na.d0_2).s(name, enumClassId, entryName)
    }

    /**
     * Only kind 5 has its own form: each certificate set becomes a bracketed group of quoted
     * Base64 strings, so two sets of one certificate each print as two [ "…" ] groups.
     */
    override fun toString(): String {
        when (d) {
            5 -> {
                val certificates = h as List<*>
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (e as String) + ", mProviderPackage: " +
                        (f as String) + ", mQuery: " + (g_3 as String?) + ", mCertificates:"
                )
                for (index in 0 until certificates.size) {
                    builder.append(" [")
                    val certificateSet = certificates[index] as List<*>
                    for (inner in 0 until certificateSet.size) {
                        builder.append(" \"")
                        // Flag 0 is Base64.DEFAULT, which breaks long output into lines with
                        // newlines.
                        builder.append(Base64.encodeToString(certificateSet[inner] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                return builder.append("}mCertificatesArray: 0").toString()
            }
            else -> return super.toString()
        }
    }

    override fun v(name: aa.f_2, value: Any?) {
        (e as na.d0_2).v(name, value)
    }

    /**
     * The bind starts from IDLE, and the connection stored in i is given this instance.
     */
    constructor(context: Context) {
        d = 1
        e = context.applicationContext
        f = kotlinx.coroutines.sync.Mutex()
        g_3 = BindState.IDLE
        i = ClientConnection(1, this)
    }

    /**
     * Three of the helpers come from z2.a_2, told apart only by the last argument 0, 1 or 2.
     */
    constructor(context: Context, taskExecutor: b3.i_2) {
        d = 10
        f = z2.a_2(context.applicationContext, taskExecutor, 0)
        g_3 = z2.a_2(context.applicationContext, taskExecutor, 1)
        h = z2.h_2(context.applicationContext, taskExecutor)
        i = z2.a_2(context.applicationContext, taskExecutor, 2)
        e = context
    }

    /**
     * If the callback is not a View, a warning is logged and h stays null, so no asset manager is
     * kept.
     */
    constructor(callback: Drawable.Callback?) {
        d = 4
        e = y5.c_2()
        f = HashMap<Any?, Any?>()
        g_3 = HashMap<Any?, Any?>()
        i = ".ttf"
        if (callback !is View) {
            r3.b_2.b("LottieDrawable must be inside of a view for images to work.")
            h = null
        } else {
            h = callback.context.assets
        }
    }

    /**
     * The factory goes to h and the extras to g_3; getValue reads them back from those same
     * fields.
     */
    constructor(viewModelClass: s8.c_2, storeProducer: m8.a_2?, factoryProducer: m8.a_2?, extrasProducer: m8.a_2?) {
        d = 0
        e = viewModelClass
        f = storeProducer
        h = factoryProducer
        g_3 = extrasProducer
    }

    /**
     * g_3, h and i start null, so b applies nothing until a tint is set.
     */
    constructor(view: View) {
        d = 7
        e = view
        f = p.s_2.a()
    }

    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<*>) {
        d = 5
        e = providerAuthority
        f = providerPackage
        g_3 = query
        h = certificates
        // Joins the three values with hyphens: authority a, package b and query q give a-b-q, and
        // a null query appears as the text null.
        i = providerAuthority + "-" + providerPackage + "-" + query
    }

    /**
     * The same lazyValue is stored in both g_3 and h.
     */
    constructor(base: n9.a_2?, typeParameterResolver: n9.f_2, lazyValue: y7.g_2?) {
        d = 6
        e = base
        f = typeParameterResolver
        g_3 = lazyValue
        h = lazyValue
        i = b3.m_2(this, typeParameterResolver)
    }

    /**
     * The delegate sits in both e and f: the forwarding methods read e, and i reads f.
     */
    constructor(delegate: na.d0_2?, target: na.d0_2?, name: aa.f_2?, elements: ArrayList<*>?) {
        d = 9
        f = delegate
        g_3 = target
        h = name
        i = elements
        e = delegate
    }
}
