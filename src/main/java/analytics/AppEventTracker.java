/*
 * Forwards analytics events to the measurement service once three EventValidator checks pass, and
 * registers listener holders by origin name. logEvent validates the origin, the parameters and the
 * whole event, and any failed check drops the event without notice. registerListener builds a
 * holder only for the names "fiam" and "clx", hands it to the service wrapped in an EventCallback,
 * and records it in the listeners map. A name that already maps to a non-null holder is not
 * registered again.
 */
package analytics;

import events.EventHolder;
import android.os.Bundle;
import com.talnotec.female.kickboxingfitness.ads.AdCallback;
import com.google.android.gms.common.internal.Preconditions;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import lists.ListHolder;
import connector.EventCallback;
import connector.EventValidator;
import com.talnotec.female.kickboxingfitness.databinding.FoodSearchBinding;
import measurement.AppMeasurement;

public final class AppEventTracker implements AnalyticsSink {

    public static volatile AppEventTracker instance;

    public final AppMeasurement measurement;
    public final ConcurrentHashMap listeners;

    public AppEventTracker(AppMeasurement appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        measurement = appMeasurement;
        listeners = new ConcurrentHashMap();
    }

    public final void logEvent(String origin, String name, Bundle bundle) {
        if (!EventValidator.isValidName(origin)) {
            return;
        }
        if (!EventValidator.isValidParams(bundle, name)) {
            return;
        }
        if (!EventValidator.isValidEvent(origin, name, bundle)) {
            return;
        }
        // Only the pair of origin "clx" with event "_ae" gets a long "_r" set to 1, and it is
        // written into the caller's own bundle before forwarding.
        if ("clx".equals(origin) && "_ae".equals(name)) {
            bundle.putLong("_r", 1L);
        }
        measurement.service.zzb(origin, name, bundle);
    }

    public final AdCallback registerListener(String callback, FoodSearchBinding listener) {
        Object object;
        if (!EventValidator.isValidName(callback)) {
            return null;
        }
        // Registration goes ahead only when the map has no non-null holder for this name.
        // Otherwise the call returns null and leaves the existing holder in place.
        if (callback.isEmpty() || !listeners.containsKey(callback) || listeners.get(callback) == null) {
            // The "fiam" holder is passed to the service with callback mode 0, and its entries set
            // is assigned only after that handoff. "clx" uses an EventHolder with mode 1.
            if ("fiam".equals(callback)) {
                ListHolder holder2 = new ListHolder(15, false);
                holder2.callback = listener;
                measurement.service.zza(new EventCallback(holder2, 0));
                holder2.entries = new HashSet();
                object = holder2;
            } else {
                object = null;
                if ("clx".equals(callback)) {
                    EventHolder holder = new EventHolder(20);
                    holder.callback = listener;
                    measurement.service.zza(new EventCallback(holder, 1));
                    object = holder;
                }
            }
            // Any other name leaves object null, so nothing is stored and null is returned. A
            // successful registration stores the holder and returns a new AdCallback(26).
            if (object != null) {
                listeners.put(callback, object);
                return new AdCallback(26);
            }
            return null;
        }
        return null;
    }
}
