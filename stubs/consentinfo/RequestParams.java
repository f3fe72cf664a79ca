// Stand-in for UMP's ConsentRequestParameters.
package consentinfo;

import params.ConsentParams;

public final class RequestParams {
    public final DebugSettings debugSettings;

    public RequestParams(ConsentParams builder) {
        this.debugSettings = builder.debugSettings;
    }
}
