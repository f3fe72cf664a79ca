// Stand-in for UMP's ConsentDebugSettings.
package consentinfo;

import java.util.List;

public final class DebugSettings {
    public final int debugGeography;
    public final List<String> testDeviceIds;

    public DebugSettings(int debugGeography, List<String> testDeviceIds) {
        this.debugGeography = debugGeography;
        this.testDeviceIds = testDeviceIds;
    }
}
