/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adview;

public class AdRequestParams {

    public final int type;

    public AdRequestParams(int type) {
        this.type = type;
    }
}
