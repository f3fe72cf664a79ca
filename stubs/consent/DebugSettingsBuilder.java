// Stand-in for UMP's ConsentDebugSettings.Builder.
package consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import consentinfo.DebugSettings;

public final class DebugSettingsBuilder {
    public int debugGeography;
    public List<String> testDeviceIds = new ArrayList<>();

    public DebugSettingsBuilder(Context context) {
    }

    public DebugSettings build() {
        return new DebugSettings(debugGeography, testDeviceIds);
    }
}
