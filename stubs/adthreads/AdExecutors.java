/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adthreads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutors {

    public static final Executor executor = Executors.newSingleThreadExecutor();
}
