// Stand-in for an obfuscated Analytics internal: a log sink.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List<Object> args, boolean isService, boolean isRemote);
}
