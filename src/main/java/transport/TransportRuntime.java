/*
 * Runtime of the transport service, holding its event and uptime clocks, event store and uploader.
 * initialize builds a single RuntimeComponent from the application context, and getInstance fails
 * with IllegalStateException until it has run, then returns the runtime from that component's
 * provider. The constructor hands a startup task for the work initializer to the initializer's own
 * executor. newFactory derives a TransportContext for the "cct" backend from a destination's
 * endpoint and API key, picks the payload encodings the destination accepts, and wraps them with
 * this runtime in an EventTransportFactory.
 */
package transport;

import adapter.FoodAdapter;

import text.TextUtil;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import destination.TransportDestination;
import di.RuntimeComponentBuilder;
import storage.EventStorage;
import timing.TimeSource;
import transportapi.PayloadEncoding;
import upload.EventUploader;
import upload.UploadWorkInitializer;

/**
 * Runtime of the transport service; holds its clocks, event store and uploader.
 */
public final class TransportRuntime {
    public static volatile RuntimeComponent INSTANCE = null;
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final EventStorage eventStore;
    public final EventUploader uploader;

    public TransportRuntime(
            TimeSource eventClock,
            TimeSource uptimeClock,
            EventStorage eventStore,
            EventUploader uploader,
            UploadWorkInitializer workInitializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.uploader = uploader;

        // Run the work initializer on its executor.
        FoodAdapter initializeTask = new FoodAdapter(workInitializer, 24);
        // The task is handed to the work initializer's own executor; when it runs depends on that
        // executor.
        workInitializer.executor.execute(initializeTask);
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent factory = INSTANCE;
        if (factory == null) {
            throw new IllegalStateException("Not initialized!");
        }

        // The runtime comes from the component's provider rather than from a field of this class.
        return (TransportRuntime) factory.runtimeProvider.get();
    }

    public static void initialize(Context applicationContext) {
        if (INSTANCE == null) {
            synchronized (TransportRuntime.class) {
                // Checked again inside the class lock so concurrent first calls build only one
                // component.
                if (INSTANCE == null) {
                    RuntimeComponentBuilder builder = new RuntimeComponentBuilder();
                    // A null context throws here before INSTANCE is assigned, so a later call with
                    // a valid context can still initialize.
                    Objects.requireNonNull(applicationContext);
                    builder.applicationContext = applicationContext;
                    INSTANCE = builder.build();
                }
            }
        }
    }

    /** Creates a {@link EventTransportFactory} for sending events to the given destination. */
    public EventTransportFactory newFactory(TransportDestination destination) {
        Set<PayloadEncoding> unmodifiableCaps;
        // Destinations that support several encodings advertise all of SUPPORTED_ENCODINGS behind
        // a read-only view; any other destination offers only "proto".
        if (destination instanceof MultiEncodingDestination) {
            Set<PayloadEncoding> caps = TransportDestination.SUPPORTED_ENCODINGS;
            unmodifiableCaps = Collections.unmodifiableSet(caps);
        } else {
            unmodifiableCaps = Collections.singleton(new PayloadEncoding("proto"));
        }
        AppSettings builder = TransportContext.newBuilder();
        builder.backendName = "cct";
        String endpoint = destination.endpoint;
        String apiKey = destination.apiKey;
        // Extras stay null only when both endpoint and apiKey are null; otherwise they are the
        // UTF-8 bytes of "1$", the endpoint, one backslash and the API key, with an empty string
        // in place of a null key.
        builder.extras = apiKey == null && endpoint == null ? null
                : TextUtil.concat("1$", endpoint, "\\", apiKey == null ? "" : apiKey)
                        .getBytes(Charset.forName("UTF-8"));
        TransportContext context = builder.build();
        return new EventTransportFactory(unmodifiableCaps, context, this);
    }
}
