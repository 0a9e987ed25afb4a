// Stand-in for the Batmobi ad SDK, which is not served: init is the only member VApplication
// calls. It shows no ads.
package com.batmobi;

import android.content.Context;

public class BatmobiLib {
    public static void init(Context context, String appKey) {
    }
}
