/*
 * Lifecycle observer that reacts only to start, stop and destroy events, throwing a
 * NullPointerException through throw null on each of them; every other event passes without
 * effect.
 */
package androidx.miakarlifa.activity.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class ActivityResultRegistry$1 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            throw null;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            throw null;
        }
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            throw null;
        }
    }
}
