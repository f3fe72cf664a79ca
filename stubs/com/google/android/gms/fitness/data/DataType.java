// Stand-in for Google Fit's DataType, with the two obfuscated type constants its caller asks for.
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType m = new DataType();
    public static final DataType p = new DataType();

    private DataType() {
    }
}
