/*
 * Holds two untyped slots whose contents depend on which constructor ran. Each method casts the
 * slots to what one particular constructor stores, so it only works on holders built that way.
 * responseType and adapt expect a Type and an Executor or null. tryBlock and unblock expect the
 * counter and flag from the BlockHost constructor. submitWork expects the processor and executor
 * pair. On a holder built another way, these casts throw ClassCastException.
 */
package app.core2;

import android.animation.Animator;
import android.view.WindowInsetsController;
import android.view.animation.Animation;

import app.db.dao.EntityInsertAdapter;
import app.work2.TaskProcessor;
import app.work2.WorkToken;

import checks.NullChecks;

import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase;

import display.DisplayScale;

import executor.TaskExecutor;

import handlers.CheckHandler;

import host.BlockHost;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import json.adapters.CallClient;
import json.adapters.ResponseAdapter;
import http.HttpCall;

import runner.WorkRequest;

import shape.path.SizeConverter;

import storage.NullabilityState;

/**
 * Holds two values whose meaning depends on the constructor that was used.
 */
public final class SharedHolder implements DisplayScale, ResponseAdapter {

    public final Object first;

    public Object second;

    public SharedHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Type responseType() {
        return (Type) first;
    }

    @Override
    public Object adapt(HttpCall call) {
        Executor executor = (Executor) second;
        // With no executor the call is returned as is; otherwise it is wrapped in a CallClient
        // tied to that executor.
        if (executor == null) {
            return call;
        }
        return new CallClient(executor, call);
    }

    // Counts a block unless the closed flag is already set.
    public boolean tryBlock() {
        // Locking the holder makes the flag check and the increment one step with respect to
        // unblock.
        synchronized (this) {
            if (!((AtomicBoolean) second).get()) {
                ((AtomicInteger) first).incrementAndGet();
                // A true result means one block was counted, and it must be matched by exactly one
                // unblock call.
                return true;
            }
        }
        return false;
    }

    public void submitWork(WorkToken workSpecId, int i) {
        NullChecks.requireNotNull(workSpecId, "workSpecId");
        ((TaskExecutor) second).execute(new WorkRequest((TaskProcessor) first, workSpecId, false, i));
    }

    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) first).decrementAndGet();
            // The count is lowered before the check, so an unbalanced call still leaves it
            // negative: starting from 0, one unblock makes it -1 and then throws.
            if (((AtomicInteger) first).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    // Remembers the thread that created the holder.
    public SharedHolder(Object first) {
        this.first = first;
        this.second = Thread.currentThread();
    }

    public SharedHolder(ControllerMappingDatabase database) {
        this.first = database;
        this.second = new EntityInsertAdapter(3);
    }

    // Block counter and closed flag used by tryBlock() and unblock().
    public SharedHolder(BlockHost host) {
        // The counter starts at 0 and the flag starts false, so tryBlock succeeds until something
        // sets the flag.
        this.first = new AtomicInteger(0);
        this.second = new AtomicBoolean(false);
    }

    public SharedHolder(TaskProcessor processor, TaskExecutor workTaskExecutor) {
        NullChecks.requireNotNull(processor, "processor");
        NullChecks.requireNotNull(workTaskExecutor, "workTaskExecutor");
        this.first = processor;
        this.second = workTaskExecutor;
    }

    public SharedHolder(Map map) {
        this.first = map;
        // first is set before this line, so the map is already in place when this partly built
        // holder is handed to the CheckHandler.
        this.second = new NullabilityState("Java nullability annotation states").createMemoized(new CheckHandler(10, this));
    }

    public SharedHolder(Animation animation) {
        this.first = animation;
        this.second = null;
    }

    /**
     * Unlike the Animation constructor, the animator goes in second and first stays null.
     */
    public SharedHolder(Animator animator) {
        this.first = null;
        this.second = animator;
    }

    public SharedHolder(WindowInsetsController windowInsetsController, SizeConverter measurement3D) {
        // second is not assigned here, so it keeps the field default of null.
        this.first = windowInsetsController;
    }
}
