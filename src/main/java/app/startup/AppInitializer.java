/*
 * Runs startup components named in a Bundle, once per process. discoverComponents picks the keys
 * whose value matches a marker string, loads those classes and initializes each one.
 * initializeComponent builds a component through its no-argument constructor, first creating its
 * dependencies depth-first, and caches each result by class. A set of classes on the current path,
 * shared through the recursion, detects cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.samsung.android.game.honeyplayplus.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    public static final Object LOCK = new Object();
    /**
     * volatile, so a thread that skips the lock in this double-checked lazy init still sees a
     * fully built instance.
     */
    public static volatile AppInitializer instance;

    public final HashMap initialized;
    public final Context appContext;
    public final HashSet discoveredClasses;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton holds no
        // activity.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        // Marker value read from resources; only entries whose string value equals it name
        // initializer classes. A null bundle discovers nothing.
        String appClassName = this.appContext.getString(R.string.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            HashSet set = new HashSet<>();
            Iterator it = bundle.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (appClassName.equals(bundle.getString(key, null))) {
                    Class cls = Initializer.class;
                    Class clazz = Class.forName(key);
                    // Classes that do not implement Initializer are skipped silently. An
                    // unknown class name aborts all discovery.
                    if (cls.isAssignableFrom(clazz)) {
                        this.discoveredClasses.add(clazz);
                    }
                }
            }
            Iterator it2 = this.discoveredClasses.iterator();
            while (it2.hasNext()) {
                Class componentClass = (Class) it2.next();
                // One in-progress set is shared across all roots, and each root that completes
                // leaves it empty again.
                initializeComponent(componentClass, set);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException((Throwable) e);
        }
    }

    /**
     * Returns the cached result for cls, or creates it. E.g. if A depends on B: A joins the path
     * set, B is built and cached, then A.create runs, A leaves the set, and both results are
     * cached.
     */
    public final Object initializeComponent(Class cls, HashSet set) {
        HashMap hashMap = this.initialized;
        HashSet hashSet = set;
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();

        try {
            if (traceEnabled) {
                androidx.tracing.Trace.beginSection(cls.getSimpleName());
            }

            java.lang.Object obj;

            if (hashSet.contains(cls)) {
                String str = "Cannot initialize " + cls.getName() + ". Cycle detected.";
                // A class already on the current path means a cycle. When it is raised inside a
                // parent's creation, that parent's catch wraps it in StartupException.
                throw new IllegalStateException(str);
            } else if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                    Object newInstance = declaredConstructor.newInstance(new Object[0]);

                    Initializer component = (Initializer) newInstance;

                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dep = (Class) it.next();
                            // Dependencies that are already cached are skipped, so a shared one is
                            // built once.
                            if (!hashMap.containsKey(dep)) {
                                initializeComponent(dep, hashSet);
                            }
                        }
                    }

                    // Components receive the application context.
                    Object result = component.create(this.appContext);
                    hashSet.remove(cls);
                    hashMap.put(cls, result);
                    return result;
                } catch (Throwable th) {
                    // Reflection, cast and dependency failures all surface as StartupException.
                    throw new StartupException(th);
                }
            } else {
                obj = hashMap.get(cls);
                return obj;
            }
        } finally {
            Trace.endSection();
        }
    }
}
