// Stand-in for Google Fit's FitnessOptions.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;

public final class FitnessOptions {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private FitnessOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder addDataType(DataType dataType, int access) {
            // Arguments ignored; the real builder records each requested type.
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions();
        }
    }
}
