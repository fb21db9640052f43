/*
 * Process-wide singleton that runs startup components named in a Bundle. discoverComponents
 * gathers every key whose value equals the androidx_startup string and whose class implements
 * Initializer, then creates each one. initializeComponent builds dependencies depth-first before
 * the component itself and caches each create result in initializedComponents, so a class is
 * created at most once. A per-run set of classes still in progress detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.core.os.TraceCompat;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import me.dorlerio.magic_8_ball.R;

public final class ComponentInitializer {
    public static final Object lock;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ComponentInitializer instance;
    /**
     * Maps each component class to its create result; a key present here also marks the class as
     * done.
     */
    public final HashMap initializedComponents;
    public final Context appContext;
    /**
     * Grows across calls and is never cleared, so a later discovery walks earlier classes again;
     * those are answered from the cache.
     */
    public final HashSet discoveredClasses;

    static {
        lock = new Object();
    }

    public ComponentInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet<>();
        this.initializedComponents = new HashMap<>();
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored once the instance
     * exists.
     */
    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return ComponentInitializer.instance;
    }

    // Collects the components whose bundle entry carries the startup marker and initializes them.
    public final void discoverComponents(Bundle bundle) {
        String value = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // Fresh for each discovery: it tracks the chain of classes currently being built,
                // not the ones finished.
                HashSet set = new HashSet<>();
                Iterator<String> iterator = bundle.keySet().iterator();
                HashSet discovered = this.discoveredClasses;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Keys whose value is absent or different are skipped; getString returns null
                    // for them, which never equals the marker.
                    if (value.equals(bundle.getString(key, null))) {
                        Class<?> clazz = Class.forName(key);
                        // Named classes that do not implement Initializer are dropped without
                        // error.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                for (Class clazz : (HashSet<Class>) discovered) {
                    initializeComponent(clazz, set);
                }
            } catch (ClassNotFoundException thrown) {
                throw new StartupException(thrown);
            }
        }
    }

    public final Object initializeComponent(Class clazz, HashSet set) {
        boolean tracing = TraceCompat.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // Example cycle: A depends on B, and B depends on A. A enters the set, then B, then
            // B's dependency A is found here and the call throws.
            if (set.contains(clazz)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", clazz.getName()));
            }
            HashMap components = this.initializedComponents;
            Object result;
            if (!components.containsKey(clazz)) {
                set.add(clazz);
                try {
                    // Requires a no-argument constructor. Any failure from here on, including a
                    // cycle or error raised by a nested dependency call, is wrapped in
                    // StartupException.
                    Initializer component = (Initializer) clazz.getDeclaredConstructor().newInstance();
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!components.containsKey(dependency)) {
                                initializeComponent(dependency, set);
                            }
                        }
                    }
                    result = component.create(this.appContext);
                    // Leaves the in-progress set only after create succeeds, so a class can appear
                    // again later in the chain without counting as a cycle.
                    set.remove(clazz);
                    components.put(clazz, result);
                } catch (Throwable thrown) {
                    throw new StartupException(thrown);
                }
            } else {
                result = components.get(clazz);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
