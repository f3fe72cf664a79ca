// Stand-in for Health Connect's permission controller: nothing is granted.
package androidx.health.connect.client;

import java.util.Collections;
import java.util.Set;

public final class PermissionController {
    // getGrantedPermissions
    public Set<String> m() {
        // Always empty here, while the real controller returns what was granted.
        return Collections.emptySet();
    }
}
