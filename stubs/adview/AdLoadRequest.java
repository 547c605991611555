/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adview;

public class AdLoadRequest {

    public final AdRequestParams requestData;

    public AdLoadRequest(AdRequestParams params) {
        requestData = params;
    }
}
