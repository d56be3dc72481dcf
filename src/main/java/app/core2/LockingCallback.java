/*
 * LockingCallback reuses one pair of untyped fields, owner and payload, for several unrelated
 * jobs, and the constructor used decides what they hold. Each method casts the fields to the types
 * it expects. One instance propagates flags to a hosted fragment. Another holds an exclusive lock
 * on a ".lck" file, and another forwards HTTP results to a client's executor. Others serve an
 * overlay action mode, post font results to a Handler, and build named children. A method called
 * on an instance built by a constructor it does not match fails at its first cast with
 * ClassCastException.
 */
package app.core2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;

import app.actionmode.ActionModeWrapper;
import databinding.ChangeableGameItemBinding;
import app.core.CountTask;
import app.core.DispatchTask;
import app.db.dao.EntityInsertAdapter;
import app.delegate.KindDispatcher;
import app.font.FontResult;
import fragment.BaseFragment;
import app.fragment.FragmentHost;
import app.menu.OverlayMenu;
import app.menu.OverlayParams;
import app.metadata.PropertyMetadata;
import app.mode.ActionModeCompat;
import app.naming.Identifier;
import app.overlay.ui.OverlayAnimationListener;
import app.overlay.ui.OverlayController;
import app.overlay.ui.OverlayPanel;
import app.text.StringFormatter;
import app.typeface.TypefaceTask;
import app.view.traversal.DisplayScale;
import app.view.traversal.ViewAnimation;
import app.view.traversal.ViewHelper;
import app.actionmode.ProfileItemViews;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase;
import json.adapters.CallClient;
import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Pairs a mutable owner with a final payload; the constructor chosen fixes which of the methods
 * below can run on the instance.
 */
public final class LockingCallback implements ResponseCallback {
    /**
     * Not final because lockFile replaces it with the open channel, or resets it to null when
     * opening or locking fails.
     */
    public Object owner;
    /**
     * Assigned exactly once by whichever constructor runs; lockFile, the HTTP callbacks and the
     * action-mode methods all read it without rechecking its type.
     */
    public final Object payload;

    /**
     * Requires an instance from the FragmentHost constructor. The host's fragment gets flag A set
     * in its state flags, and a host without a fragment is skipped. The flag is written with true
     * whatever value is passed.
     */
    public void setFlagA(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagA(true);
        }
        // The FragmentHost constructor creates this list empty, so as long as nothing is added the
        // loop check finds no entry and the method returns after the flag update.
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Works the same way as setFlagA but for flag B. It first dereferences host.hostState, so a
     * null hostState throws NullPointerException before any flag is written.
     */
    public void setFlagB(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        OverlayPanel panel = host.hostState.panel;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagB(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag C.
     */
    public void setFlagC(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagC(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag D.
     */
    public void setFlagD(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagD(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag E.
     */
    public void setFlagE(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagE(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag F.
     */
    public void setFlagF(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagF(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Like setFlagB, this reads host.hostState.panel before touching the fragment, so it needs a
     * non-null hostState; it then sets flag G.
     */
    public void setFlagG(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        OverlayPanel panel = host.hostState.panel;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagG(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag H.
     */
    public void setFlagH(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagH(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag I.
     */
    public void setFlagI(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagI(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag J.
     */
    public void setFlagJ(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagJ(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag K.
     */
    public void setFlagK(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagK(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag L.
     */
    public void setFlagL(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagL(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag M.
     */
    public void setFlagM(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagM(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same steps as setFlagA, applied to flag N.
     */
    public void setFlagN(boolean value) {
        FragmentHost host = (FragmentHost) this.owner;
        BaseFragment fragment = host.fragment;
        if (fragment != null) {
            fragment.fragmentState().flags.setFlagN(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.payload).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (value) {
                throw null;
            }
            throw null;
        }
    }

    // Creates the lock file if needed and holds an exclusive lock on its channel.
    public void lockFile() throws IOException {
        // The path comes from the String constructor with ".lck" appended, so "data/app.db"
        // becomes "data/app.db.lck".
        String path = (String) this.payload;
        FileChannel chan = (FileChannel) this.owner;
        // The owner starts null after the String constructor, and a held channel makes later calls
        // return at once, so repeated calls keep the single lock.
        if (chan == null) {
            try {
                File file = new File(path);
                File parent = file.getParentFile();
                // getParentFile returns null for a bare name such as "app.db.lck", and then no
                // directories are made.
                if (parent != null) {
                    parent.mkdirs();
                }
                // FileOutputStream creates the file if absent and truncates it otherwise; the lock
                // lives on this stream's channel.
                FileOutputStream outStream = new FileOutputStream(file);
                FileChannel chan2 = outStream.getChannel();
                // The channel is stored before locking so that the catch block can close it if
                // lock() throws.
                this.owner = chan2;
                if (chan2 != null) {
                    // FileChannel.lock() blocks until an exclusive lock on the whole file is
                    // granted.
                    chan2.lock();
                }
            } catch (Throwable ex) {
                // Any failure closes whatever channel was opened and clears owner, so a later call
                // starts over instead of seeing a half-open state. The cause is rethrown wrapped
                // with the path in the message.
                FileChannel chan3 = (FileChannel) this.owner;
                if (chan3 != null) {
                    chan3.close();
                }
                this.owner = null;
                throw new IllegalStateException(StringFormatter.format("Unable to lock file: '", path, "'."), ex);
            }
        }
    }

    /**
     * General constructor used by the HTTP, action-mode and font-dispatch paths; owner and payload
     * must be of the types those methods cast them to.
     */
    public LockingCallback(Object state, Object mainItem) {
        this.owner = state;
        this.payload = mainItem;
    }

    @Override
    public void onFailure(HttpCall call, Throwable t) {
        // Failures are not delivered on the calling thread; a DispatchTask carrying the wrapped
        // callback and the throwable runs on the CallClient's executor.
        Executor executor = ((CallClient) this.owner).executor;
        ResponseCallback callback = (ResponseCallback) this.payload;
        executor.execute(new DispatchTask(this, callback, t, 9));
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Mirrors onFailure, but the task carries the response and a different trailing code, 8
        // instead of 9, so the task can tell the two outcomes apart.
        Executor executor = ((CallClient) this.owner).executor;
        ResponseCallback callback = (ResponseCallback) this.payload;
        executor.execute(new DispatchTask(this, callback, response, 8));
    }

    /**
     * Leaves owner null; lockFile reads that null as "not yet locked".
     */
    public LockingCallback(String path) {
        this.payload = path.concat(".lck");
    }

    /**
     * The wrapped platform callback is told first, with a wrapped mode. Then the overlay is torn
     * down: the queued hide is cancelled, the anchor fades out, actionMode is cleared, the
     * container gets DisplayScale.apply and the overlay is dismissed.
     */
    public void onDestroyActionMode2(ActionModeCompat mode) {
        ProfileItemViews profileItemViews = (ProfileItemViews) this.payload;
        ((ActionMode.Callback) profileItemViews.callback).onDestroyActionMode(profileItemViews.wrapActionMode(mode));
        OverlayController overlayController = (OverlayController) this.owner;
        // A non-null pendingView means the hide runnable may still be queued on the decor view;
        // removing it stops it firing after the mode has ended.
        if (overlayController.pendingView != null) {
            View decorView = overlayController.window.getDecorView();
            Runnable runnable = overlayController.hideRunnable;
            decorView.removeCallbacks(runnable);
        }
        View view = overlayController.anchor;
        if (view != null) {
            ViewAnimation viewAnimation = overlayController.animator;
            // Any running animation is cancelled first so two fades do not compete. The new one is
            // stored in animator so a later call can cancel it in turn.
            if (viewAnimation != null) {
                viewAnimation.cancel();
            }
            ViewAnimation viewAnimation2 = ViewHelper.animate(view);
            viewAnimation2.setAlpha(0.0f);
            overlayController.animator = viewAnimation2;
            viewAnimation2.setListener(new OverlayAnimationListener(2, this));
        }
        overlayController.actionMode = null;
        ViewGroup viewGroup = overlayController.container;
        WeakHashMap weakHashMap = ViewHelper.cache;
        DisplayScale.apply(viewGroup);
        overlayController.dismissOverlay();
    }

    /**
     * The platform menu must really be an OverlayParams, because a cache miss casts it when
     * building the OverlayMenu.
     */
    public boolean onPrepareActionMode(ActionModeCompat mode, Menu menu) {
        OverlayController overlayController = (OverlayController) this.owner;
        ViewGroup viewGroup = overlayController.container;
        WeakHashMap weakHashMap = ViewHelper.cache;
        DisplayScale.apply(viewGroup);
        ProfileItemViews profileItemViews = (ProfileItemViews) this.payload;
        ActionMode.Callback callback = (ActionMode.Callback) profileItemViews.callback;
        ActionModeWrapper wrapActionMode = profileItemViews.wrapActionMode(mode);
        SimpleArrayMap menuWrappers = profileItemViews.menuMap;
        // menuMap caches one wrapper per platform menu, so repeated prepares for the same menu
        // hand the callback the same OverlayMenu instead of a new one each time.
        Menu wrappedMenu = (Menu) menuWrappers.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new OverlayMenu((Context) profileItemViews.context, (OverlayParams) menu);
            menuWrappers.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrapActionMode, wrappedMenu);
    }

    /**
     * Results are posted to the Handler, so the KindDispatcher receives them on that Handler's
     * thread.
     */
    public void dispatchResult(FontResult fontResult) {
        Handler handler = (Handler) this.owner;
        KindDispatcher result = (KindDispatcher) this.payload;
        int i = fontResult.status;
        // Status 0 posts the typeface. Any other status, for example 3, goes out as a CountTask
        // carrying that 3 and no typeface.
        if (i == 0) {
            Typeface typeface = fontResult.typeface;
            handler.post(new TypefaceTask(result, typeface, 5, false));
            return;
        }
        handler.post(new CountTask(i, 2, result));
    }

    /**
     * The child's key is the name's string followed by baseId. If asString gives "item" and baseId
     * is "_2", the metadata key is "item_2". The child keeps this instance as its parent.
     */
    public ProfileItemViews childNamed(Identifier name, String baseId) {
        String asString = name.asString();
        String suffix = asString.concat(baseId);
        PropertyMetadata propertyMetadata = new PropertyMetadata(suffix);
        return new ProfileItemViews(this, propertyMetadata);
    }

    /**
     * The fields are filled the other way round from the two-argument constructor, with payload
     * taking the first argument and owner the second.
     */
    public LockingCallback(Object outerCls, Object constructor, boolean flag) {
        this.payload = outerCls;
        this.owner = constructor;
    }

    /**
     * The only constructor that the setFlag methods work with, since they cast owner to
     * FragmentHost and payload to CopyOnWriteArrayList.
     */
    public LockingCallback(FragmentHost fragmentHost) {
        this.payload = new CopyOnWriteArrayList();
        this.owner = fragmentHost;
    }

    /**
     * Only the binding and the touch map are kept, as payload and owner.
     */
    public LockingCallback(ChangeableGameItemBinding changeableGameItemBinding, HashMap touch, HashMap motion) {
        this.payload = changeableGameItemBinding;
        this.owner = touch;
    }

    /**
     * Pairs the database, held as payload, with a fresh EntityInsertAdapter in owner.
     */
    public LockingCallback(ControllerMappingDatabase controllerMappingDatabase) {
        this.payload = controllerMappingDatabase;
        this.owner = new EntityInsertAdapter(5);
    }
}
