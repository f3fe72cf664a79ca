// Stand-in for UMP's ConsentRequestParameters.Builder (kind 12 of the caller's merged class).
package params;

import consentinfo.DebugSettings;

public final class ConsentParams {
    public final int kind;
    public DebugSettings debugSettings;

    public ConsentParams(int kind) {
        this.kind = kind;
    }
}
