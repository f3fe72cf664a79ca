/*
 * Describes where and how an event is delivered: a backend name, optional extras bytes and a
 * priority. New contexts come from the AppSettings builder returned by newBuilder, which
 * withPriority also uses to rebuild this context with a different priority. equals and hashCode
 * compare extras by content, so two contexts built from equal byte arrays match.
 */
package transport;

import android.util.Base64;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.Arrays;

import transportapi.Priority;

/** The intermediate event delivery information for transport. */
public final class TransportContext {
    public final String backendName;
    /** Optional payload for the backend; may be null. */
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * The builder starts with Priority.DEFAULT, so a context built without setting a priority gets
     * the default.
     */
    public static AppSettings newBuilder() {
        AppSettings builder = new AppSettings(9);
        builder.priority = Priority.DEFAULT; // initialize priority to default
        return builder;
    }

    @Override
    public final String toString() {
        byte[] extras = this.extras;
        // Null extras print as an empty string, the same as an empty array, although equals treats
        // null and an empty array as different.
        String extrasEncoded = extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP);
        return "TransportContext("
                + backendName
                + ", "
                + priority
                + ", "
                + extrasEncoded
                + ")";
    }

    /** Returns a copy of this context with the given priority. */
    public final TransportContext withPriority(Priority priority) {
        AppSettings builder = newBuilder();
        builder.setBackendName(backendName);
        // A null priority is rejected with NullPointerException before anything is built.
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.priority = priority;
        builder.extras = extras;
        return builder.build();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportContext) {
            TransportContext that = (TransportContext) o;
            // Arrays.equals compares byte content, and null extras match only null extras.
            return backendName.equals(that.backendName)
                    && Arrays.equals(extras, that.extras)
                    && priority.equals(that.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, using Arrays.hashCode for extras, so
        // equal contexts always produce equal hashes.
        return ((backendName.hashCode() ^ 0xf4243) * 1000003 ^ Arrays.hashCode(extras)) * 1000003
                ^ priority.hashCode();
    }
}
