/*
 * Bundles many unrelated helper roles into one object whose two fields hold different types
 * depending on the constructor used. Each method that reads the fields casts them back to the
 * types its matching constructor stored, so calling it on an instance built by another constructor
 * throws ClassCastException. writeTo keeps iterator state in the fields between calls, and the
 * message constructor must have primed the first entry. The other roles are one-shot: walking a
 * name table, reacting to reticle slider changes, scanning child views against bound flags,
 * adapting an EditText, and reading tags from the work database.
 */
package app.work;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase_Impl;

import aim.intent.ChangeReticleSizeIntent;

import ba.s0_2;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;

import f3.g0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import p.n3_2;

import shape.path.t_2;

import q1.b2_2;
import q1.c2_2;

import aim.model.SizeOption;

import app.work2.s_2;

import v9.i0_2;
import v9.j0_2;
import v9.k0;
import v9.l0_2;

import x9.NameResolver;

import y1.v_2;
import y1.y_2;

/**
 * Shared holder of two values; each constructor sets up the pair for one use.
 */
public class ConfigHelper implements n3_2, NameResolver {
    /**
     * Holds an iterator, EditText, database, callback, string table, size array, t_2, Rect or int
     * array, depending on the constructor.
     */
    public final Object source;
    /**
     * Not final because writeTo replaces the current entry as it advances; the other constructors
     * set it once.
     */
    public Object target;

    public ConfigHelper(ba.n_2 message) {
        this.source = ((ba.j0_2) message.d.a.entrySet()).iterator();
        // Primes target with the first entry so writeTo can test it before advancing; an empty map
        // leaves target null, and writeTo then returns at once.
        if (((Iterator) this.source).hasNext()) {
            this.target = (Map.Entry) ((Iterator) this.source).next();
        }
    }

    @Override // p.n3_2
    public void a() {
    }

    /**
     * Returns the third element of getHierarchy, which is true when any part on the chain has kind
     * ordinal 2.
     */
    @Override
    public boolean b(int index) {
        return ((Boolean) getHierarchy(index).getThird()).booleanValue();
    }

    @Override // p.n3_2
    public void c() {
    }

    @Override // p.n3_2
    public void d(int index, boolean fromUser) {
        ReticleSettingsFragment reticleSettingsFragment = (ReticleSettingsFragment) this.target;
        // Changes not made by the user are ignored, so programmatic slider updates do not send
        // another size event. The index must be within the SizeOption array.
        if (fromUser) {
            float size = ((SizeOption[]) this.source)[index].size;
            String message = "setupReticleSizeSlider: Size changed to " + size;
            Intrinsics.checkNotNullParameter(message, "msg");
            String buildType = Build.TYPE;
            // log only on debug builds
            if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                Log.d("HPP:".concat("ReticleSettingsFragment"), message);
            }
            // The view model is told first, then the controls are updated for the same index.
            reticleSettingsFragment.getViewModel().handleEvent(new ChangeReticleSizeIntent(size));
            reticleSettingsFragment.updateSizeControls(index);
        }
    }

    @Override
    public String e(int index) {
        Triple hierarchy = getHierarchy(index);
        List packageNames = (List) hierarchy.getFirst();
        String className = z7.l_2.I((List) hierarchy.getSecond(), ".", null, null, null, 62);
        // With no package parts, only the class part result is returned, with no leading "/".
        if (packageNames.isEmpty()) {
            return className;
        }
        return z7.l_2.I(packageNames, "/", null, null, null, 62) + "/" + className;
    }

    /**
     * Walks child indexes from fromIndex toward toIndex, excluding toIndex. For example, 5 to 2
     * visits 5, 4 and 3, and equal indexes visit nothing and return null.
     */
    public View findFocusable(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        b2_2 boundFlags = (b2_2) this.target;
        c2_2 callback = (c2_2) this.source;
        int parentStart = callback.z();
        int parentEnd = callback.l();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = callback.w(fromIndex);
            int childStart = callback.m(child);
            int childEnd = callback.E(child);
            // Parent and child bounds are rewritten for each child because a() is evaluated on the
            // shared b2_2 in target.
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            // The first child that passes the preferred flags wins immediately; a zero flag value
            // skips that test.
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    // Acceptable matches are overwritten, so the result is the last acceptable
                    // child in walk order, used only when no preferred child was found.
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // NumberKeyListener instances and listeners that are already c1.e_2 are returned
        // unchanged, and null stays null; any other listener is wrapped once.
        if (!(keyListener instanceof NumberKeyListener)) {
            ((y5.a_2) ((o3.c_2) this.target).e).getClass();
            if (keyListener instanceof c1.e_2) {
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            return keyListener instanceof NumberKeyListener ? keyListener : new c1.e_2(keyListener);
        }
        return keyListener;
    }

    @Override // x9.NameResolver
    public String getString(int index) {
        // Reads from the string table list given to the strings constructor; an index outside that
        // list throws.
        String value = (String) ((l0_2) this.source).e.get(index);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    /**
     * Collects the distinct tags of one work spec, one per row from column 0; no matching rows
     * give an empty list.
     */
    public ArrayList getTags(String workSpecId) {
        y_2 query = y_2.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        query.l(1, workSpecId);
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) this.source;
        // The query is refused on the main thread before anything is read.
        database.assertNotMainThread();
        Cursor cursor = s_2.J(database, query);
        try {
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
            return tags;
        } finally {
            // The cursor is closed and i() is called on the query in the finally block, so both
            // run even when reading a row throws.
            cursor.close();
            query.i();
        }
    }

    public Object getValue2(t_2 frameInfo) {
        return (g0_2) this.target;
    }

    /**
     * Overwrites the seven fields of the t_2 stored in source and then returns target. An instance
     * built with ConfigHelper(int) for any type other than 7 has a null target, so it returns
     * null.
     */
    public Object fillAndGet(float firstFloat, float secondFloat, Object firstValue, Object secondValue, float thirdFloat, float fourthFloat, float fifthFloat) {
        t_2 frameInfo = (t_2) this.source;
        frameInfo.a = firstFloat;
        frameInfo.b = secondFloat;
        frameInfo.f = firstValue;
        frameInfo.g = secondValue;
        frameInfo.c = thirdFloat;
        frameInfo.d = fourthFloat;
        frameInfo.e = fifthFloat;
        return getValue2(frameInfo);
    }

    /**
     * Evaluates a single view with the same bounds setup as findFocusable, but against one fixed
     * flag value.
     */
    public boolean checkFocusable(View view) {
        b2_2 boundFlags = (b2_2) this.target;
        c2_2 callback = (c2_2) this.source;
        int parentStart = callback.z();
        int parentEnd = callback.l();
        int childStart = callback.m(view);
        int childEnd = callback.E(view);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        // fixed combination of bound flags the view has to satisfy
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    public void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean enabled;
        // Index 14 of the styled attributes sets the enabled state; when it is absent the state
        // defaults to true.
        TypedArray typedArray = ((EditText) this.source).getContext().obtainStyledAttributes(attributeSet, g.a_2.i, defStyleAttr, 0);
        try {
            if (typedArray.hasValue(14)) {
                enabled = typedArray.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // The array is recycled before setEnabled runs, so only the boolean already read is
            // used afterwards.
            typedArray.recycle();
        }
        setEnabled(enabled);
    }

    public c1.b_2 wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        o3.c_2 helper = (o3.c_2) this.target;
        // A null connection stays null. A connection that is already c1.b_2 is kept, and any other
        // is wrapped with the EditText held by the helper.
        if (inputConnection == null) {
            helper.getClass();
            inputConnection = null;
        } else {
            y5.a_2 internalHelper = (y5.a_2) helper.e;
            internalHelper.getClass();
            if (!(inputConnection instanceof c1.b_2)) {
                inputConnection = new c1.b_2((EditText) internalHelper.d, inputConnection, editorInfo);
            }
        }
        return (c1.b_2) inputConnection;
    }

    public void setEnabled(boolean enabled) {
        c1.i_2 textWatcher = (c1.i_2) ((y5.a_2) ((o3.c_2) this.target).e).e;
        // Does nothing when the requested state equals the current one.
        if (textWatcher.f != enabled) {
            if (textWatcher.e != null) {
                a1.k_2 registry = a1.k_2.a();
                c1.h_2 initCallback = textWatcher.e;
                registry.getClass();
                // The callback is removed from the shared registry under its write lock; the
                // finally block unlocks even when remove throws.
                androidx.core.util.Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.a;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    registry.b.remove(initCallback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            textWatcher.f = enabled;
            // Only enabling calls a() with the registry's b() result; disabling just clears the
            // flag after the callback has been removed.
            if (enabled) {
                c1.i_2.a(textWatcher.d, a1.k_2.a().b());
            }
        }
    }

    /**
     * Pairs a fresh t_2 with the value that fillAndGet returns.
     */
    public ConfigHelper(g0_2 value) {
        this.source = new t_2(0);
        this.target = value;
    }

    /**
     * Walks the qualified name chain from the given index up to the root, splitting it into
     * package parts and class parts and noting whether a local part was met.
     */
    public Triple getHierarchy(int index) {
        LinkedList packageNames = new LinkedList();
        LinkedList classNames = new LinkedList();
        boolean local = false;
        int current = index;
        // Follows parent links through field f until -1. For example, index 3 "Inner" (kind 0) has
        // parent 2 "Outer" (kind 0), then 1 "pkg" (kind 1), then 0 "com" (kind 1). This gives
        // packages [com, pkg] and classes [Outer, Inner], in root-first order because addFirst is
        // used.
        while (current != -1) {
            j0_2 qualifiedName = (j0_2) ((k0) this.target).e.get(current);
            String name = (String) ((l0_2) this.source).e.get(qualifiedName.g);
            i0_2 kind = qualifiedName.h;
            Intrinsics.checkNotNull(kind);
            int ordinal = kind.ordinal();
            // Ordinal 0 is a class part and 1 is a package part. Ordinal 2 is a class part that
            // also sets the local flag. Other ordinals add nothing but still move to the parent.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        classNames.addFirst(name);
                        local = true;
                    }
                } else {
                    packageNames.addFirst(name);
                }
            } else {
                classNames.addFirst(name);
            }
            current = qualifiedName.f;
        }
        return new Triple(packageNames, classNames, local);
    }

    /**
     * Writes the pending entries whose number is below the given limit and advances the iterator.
     */
    public void writeTo(int limit, ba.h_2 output) {
        Iterator iterator = (Iterator) this.source;
        while (true) {
            Map.Entry entry = (Map.Entry) this.target;
            // Stops at the first entry whose number is at or above the limit and keeps it in
            // target for a later call. With entries 2, 5 and 9, writeTo(6) writes 2 and 5, and
            // writeTo(10) then writes 9 and leaves target null.
            if (entry != null && ((ba.o_2) entry.getKey()).d < limit) {
                ba.o_2 descriptor = (ba.o_2) ((Map.Entry) this.target).getKey();
                Object value = ((Map.Entry) this.target).getValue();
                ba.k_2 instance = ba.k_2.c;
                s0_2 fieldType = descriptor.e;
                int number = descriptor.d;
                // When descriptor.f is set, the value is a List and each element gets its own tag.
                if (descriptor.f) {
                    for (Object element : (List) value) {
                        // GROUP values are framed by a tag with type 3 before the body and a tag
                        // with type 4 after it. Other types use their own tag type followed by the
                        // encoded value.
                        if (fieldType == s0_2.GROUP) {
                            ba.b_2 message = (ba.b_2) element;
                            output.x(number, 3);
                            message.f(output);
                            output.x(number, 4);
                        } else {
                            output.x(number, fieldType.e);
                            ba.k_2.k(output, fieldType, element);
                        }
                    }
                } else {
                    if (fieldType == s0_2.GROUP) {
                        ba.b_2 message = (ba.b_2) value;
                        output.x(number, 3);
                        message.f(output);
                        output.x(number, 4);
                    } else {
                        output.x(number, fieldType.e);
                        ba.k_2.k(output, fieldType, value);
                    }
                }
                // Advances only after the entry is written, so an exception leaves that same entry
                // pending.
                if (iterator.hasNext()) {
                    this.target = (Map.Entry) iterator.next();
                } else {
                    this.target = null;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Keeps the EditText and builds an o3.c_2 around it. wrapKeyListener, wrapInputConnection,
     * applyAttributes and setEnabled all need this form.
     */
    public ConfigHelper(EditText editText) {
        this.source = editText;
        this.target = new o3.c_2(editText);
    }

    /**
     * getTags relies on source being the database itself.
     */
    public ConfigHelper(WorkDatabase_Impl workDatabase) {
        this.source = workDatabase;
        this.target = new GameOverlayManager(workDatabase, false, 6);
        new AimAssistManager(workDatabase, 20);
    }

    /**
     * Used by d(), which reads sizes from the array and reports to the fragment.
     */
    public ConfigHelper(SizeOption[] sizeOptions, ReticleSettingsFragment reticleSettingsFragment) {
        this.source = sizeOptions;
        this.target = reticleSettingsFragment;
    }

    /**
     * Both tables are checked as non-null before use, since getString and getHierarchy index into
     * them.
     */
    public ConfigHelper(l0_2 strings, k0 qualifiedNames) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(qualifiedNames, "qualifiedNames");
        this.source = strings;
        this.target = qualifiedNames;
    }

    public ConfigHelper(int type) {
        // Type 7 gives two new Rect objects. Any other value gives a t_2 with a null target.
        switch (type) {
            case 7:
                this.source = new Rect();
                this.target = new Rect();
                return;
            default:
                this.source = new t_2(0);
                this.target = null;
                return;
        }
    }

    /**
     * Starts the shared b2_2 with zero flags; findFocusable and checkFocusable set it again on
     * each check.
     */
    public ConfigHelper(c2_2 callback) {
        this.source = callback;
        b2_2 boundFlags = new b2_2();
        boundFlags.a = 0;
        this.target = boundFlags;
    }

    /**
     * Three ints paired with positions 0, 0.5 and 1.
     */
    public ConfigHelper(int startColor, int centerColor, int endColor) {
        this.source = new int[]{startColor, centerColor, endColor};
        this.target = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ConfigHelper(ArrayList colors, ArrayList positions) {
        int size = colors.size();
        this.source = new int[size];
        this.target = new float[size];
        // positions must have at least as many elements as colors; extra positions are ignored,
        // and a null element throws when unboxed.
        for (int i = 0; i < size; i++) {
            ((int[]) this.source)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.target)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    /**
     * Two ints paired with positions 0 and 1.
     */
    public ConfigHelper(int startColor, int endColor) {
        this.source = new int[]{startColor, endColor};
        this.target = new float[]{0.0f, 1.0f};
    }
}
