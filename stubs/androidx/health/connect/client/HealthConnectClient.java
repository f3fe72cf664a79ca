// Stand-in for Health Connect's client: the provider is reported unavailable, nothing is granted or stored.
package androidx.health.connect.client;

import android.content.Context;

import java.util.List;

public final class HealthConnectClient {
    public static final int SDK_UNAVAILABLE = 1;

    private final PermissionController permissionController = new PermissionController();

    private HealthConnectClient() {
    }

    public static int getSdkStatus(Context context, String providerPackageName) {
        // Always unavailable here, whatever the device, unlike the real client, which reports the
        // provider's actual state.
        return SDK_UNAVAILABLE;
    }

    public static HealthConnectClient getOrCreate(Context context) {
        return new HealthConnectClient();
    }

    // getPermissionController
    public PermissionController f() {
        return permissionController;
    }

    public void insertRecords(List<?> records) {
    }
}
