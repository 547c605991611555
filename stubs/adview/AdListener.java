/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adview;

/** Told of a banner's events. */
public abstract class AdListener {
}
