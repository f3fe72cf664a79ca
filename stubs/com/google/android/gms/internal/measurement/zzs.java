// Stand-in for an obfuscated Analytics internal: the log levels.
package com.google.android.gms.internal.measurement;

public enum zzs {
    VERBOSE, WARN, DEBUG, INFO, ERROR
}
