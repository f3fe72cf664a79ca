/*
 * Binds and unbinds Android services while keeping a shared map of the ServiceConnection objects
 * bound through the tracking path. getInstance lazily creates one shared tracker under LOCK.
 * bindService delegates to bindInternal, which refuses a target package flagged as stopped,
 * records the connection before binding, and removes the record again if binding fails or throws.
 * unbindService uses that map: a recorded connection is unbound through its stored entry and then
 * dropped, while any other connection is unbound directly with the usual unbind exceptions
 * swallowed.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.H_2;
import com.google.android.gms.common.internal.Q_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import packages.PackageManagerAccess;

/** Tracks bound service connections and warns about duplicate bindings. */
public final class ConnectionTracker {
    public static final Object LOCK = new Object();
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed tracker,
     * which the double-checked locking in getInstance relies on.
     */
    public static volatile ConnectionTracker INSTANCE = null;

    /**
     * Raw map whose key and value are the same connection object; an entry lives from a successful
     * tracked bind until unbindService removes it.
     */
    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    /** Gets an instance of ConnectionTracker. */
    public static ConnectionTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                // Checked again inside the lock so two threads that both saw null do not each
                // create a tracker.
                if (INSTANCE == null) {
                    INSTANCE = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker instance = INSTANCE;
        H_2.h(instance);
        return instance;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection conn, int flags) {
        // The caller label is the context's runtime class name, used only in the duplicate
        // warning; with no executor the three-argument bindService overload is taken.
        return bindInternal(context, context.getClass().getName(), intent, conn, flags, null);
    }

    public final boolean bindInternal(
            Context context,
            String callingClassName,
            Intent intent,
            ServiceConnection conn,
            int flags,
            Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A stopped package gets nothing bound. An unknown package falls through to binding.
                if ((PackageManagerAccess.of(context).getApplicationInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown package: go on binding.
            }
        }
        boolean bound;
        if (!(conn instanceof Q_2)) {
            ConcurrentHashMap connections = boundConnections;
            // putIfAbsent returns the earlier value, and the warning fires only when a different
            // object equal to conn is already mapped; binding the very same object again gives
            // existing == conn and logs nothing.
            ServiceConnection existing = (ServiceConnection) connections.putIfAbsent(conn, conn);
            if (existing != null && conn != existing) {
                Log.w("ConnectionTracker",
                        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", conn,
                                callingClassName, intent.getAction()));
            }
            try {
                // The executor overload of Context.bindService exists only from API 29, so older
                // devices and calls without an executor use the flag-based overload.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, conn);
                } else {
                    bound = context.bindService(intent, conn, flags);
                }
            } catch (Throwable e) {
                // The two-argument remove deletes the entry only while it still maps to conn, and
                // the exception is rethrown so the caller still sees the failure.
                connections.remove(conn, conn);
                throw e;
            }
            if (!bound) {
                // A failed bind leaves no entry, so a later unbindService for this connection
                // takes the untracked path.
                connections.remove(conn, conn);
                return false;
            }
        } else {
            // Connections of this type are not tracked.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, conn);
            } else {
                bound = context.bindService(intent, conn, flags);
            }
        }
        return bound;
    }

    public void unbindService(Context context, ServiceConnection serviceConnection) {
        // Untracked connections go straight to the platform; unbinding one that is not bound
        // normally throws IllegalArgumentException, which is swallowed so a repeated unbind
        // returns quietly.
        if ((serviceConnection instanceof Q_2)
                || !this.boundConnections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException
                    e) {
                return;
            }
        }
        try {
            // The stored value is what gets unbound, which can be a distinct object that equals
            // the one passed in.
            ServiceConnection canonicalConnection = (ServiceConnection) this.boundConnections.get(serviceConnection);
            try {
                context.unbindService(canonicalConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                // Ignored
            }
        } finally {
            // In finally so the entry is dropped even if the lookup or unbind throws something
            // other than the caught exception types.
            this.boundConnections.remove(serviceConnection);
        }
    }
}
