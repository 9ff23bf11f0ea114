// Stand-in for the data/analytics SDK sdk.DataSdk (not served by Maven).
package sdk;

import android.content.Context;

/** Started once by MyApp; this stand-in collects and sends nothing. */
public final class DataSdk {

    private DataSdk() {
    }

    public static void init(Context context) {
    }
}
