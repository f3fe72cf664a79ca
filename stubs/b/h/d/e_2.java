// Stands in for androidx.core.app.NotificationCompat.Builder (obfuscated b.h.d.e_2; a(mask, on) = setFlag, a(text) = setContentTitle, a(int) = setDefaults, a() = build; N = mNotification, l = mPriority, A = mCategory, f = mContentIntent).
package b.h.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class e_2 extends NotificationCompat.Builder {
    // Written by the callers in place of the builder's own package-private fields; a() hands them over.
    public final Notification N = new Notification();
    public int l;
    public String A;
    public PendingIntent f;

    public e_2(Context context, String channelId) {
        super(context, channelId);
    }

    public e_2 a(int mask, boolean value) {
        if (mask == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(value);
        } else if (mask == Notification.FLAG_AUTO_CANCEL) {
            setAutoCancel(value);
        } else if (mask == Notification.FLAG_ONLY_ALERT_ONCE) {
            setOnlyAlertOnce(value);
        }
        return this;
    }

    public e_2 a(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public e_2 a(int defaults) {
        setDefaults(defaults);
        return this;
    }

    public Notification a() {
        if (N.icon != 0) {
            setSmallIcon(N.icon);
        }
        setPriority(l);
        setCategory(A);
        setContentIntent(f);
        return build();
    }
}
