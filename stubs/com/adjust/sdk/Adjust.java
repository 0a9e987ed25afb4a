// Stand-in for the Adjust ad-attribution SDK: the served releases have onResume() and onPause()
// without an argument, not the form the activities call. It reports nothing.
package com.adjust.sdk;

import android.content.Context;

public class Adjust {
    /**
     * Empty here, whereas Adjust's own onResume resumes the session tracking it reports.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
