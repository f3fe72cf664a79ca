// Stand-in for Google Fit's FitnessOptions, under the obfuscated names its caller uses.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;

public final class FitnessOptions {
    private FitnessOptions() {
    }

    // builder
    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        // addDataType
        public a_2 a(DataType dataType, int access) {
            return this;
        }

        // build
        public FitnessOptions a() {
            return new FitnessOptions();
        }
    }
}
