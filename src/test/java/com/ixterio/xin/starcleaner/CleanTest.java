/*
 * Robolectric tests for the cleaning flow. Before each test, two extra packages are installed.
 * With the animation clock paused, a test drives DianChi to Qingli and back to DianChi, checking
 * which icon slots are filled and when the final intent appears. Other tests check that leaving
 * Qingli stops its animations and timers, and that the provider reads cache bytes from shadow
 * storage stats. Timing depends on Frames: pause() must come before an activity is set up, and
 * time moves only through run().
 */
package com.ixterio.xin.starcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class CleanTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Two apps beside this one: "One" and "Two". */
    @Before
    public void installApps() {
        // With the app itself, these make the three installed applications that the tests expect.
        for (String label : new String[]{"One", "Two"}) {
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.packageName = "com.example." + label;
            packageInfo.applicationInfo = new ApplicationInfo();
            packageInfo.applicationInfo.packageName = packageInfo.packageName;
            // getApplicationLabel returns nonLocalizedLabel when it is set, so these apps are
            // labelled One and Two.
            packageInfo.applicationInfo.nonLocalizedLabel = label;
            shadowOf(context.getPackageManager()).installPackage(packageInfo);
        }
    }

    /**
     * Waits for the provider's thread to post its message to handler, then runs the main looper
     * for a frame, which also lifts the layout barrier that the spinning ring leaves.
     */
    private static void runProviderMessage(Handler handler) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s. If the message never arrives the loop ends
        // quietly, and the asserts that follow fail instead.
        for (int i = 0; i < 500 && !handler.hasMessages(0); i++) {
            Thread.sleep(10);
        }
        Frames.run(16);
    }

    @Test
    public void cleanFliesTheIconsAndEndsInPerfect() throws Exception {
        // Two installed by installApps plus this app.
        assertEquals(3, context.getPackageManager().getInstalledApplications(0).size());
        // Paused before setup so the activity's animations advance only through Frames.run.
        Frames.pause();
        DianChiActivity dianChi = Robolectric.setupActivity(DianChiActivity.class);
        dianChi.findViewById(R.id.clean).performClick();
        // Robolectric records the started intent instead of launching the activity, so the next
        // screen is built by hand from it.
        Intent clean = shadowOf(dianChi).getNextStartedActivity();
        assertEquals(QingliActivity.class.getName(), clean.getComponent().getClassName());
        // Built from the recorded intent so getIntent returns what DianChi sent.
        QingliActivity qingli = Robolectric.buildActivity(QingliActivity.class, clean).setup().get();
        runProviderMessage(qingli.handler);

        // the first three slots of iamges are ImageView01, 02 and 04
        int[] filled = {R.id.ImageView01, R.id.ImageView02, R.id.ImageView04};
        // Three apps fill three slots, so the remaining five keep no background.
        int[] empty = {R.id.ImageView03, R.id.ImageView05, R.id.ImageView06, R.id.ImageView07, R.id.ImageView08};
        for (int id : filled) {
            assertNotNull(qingli.findViewById(id).getBackground());
        }
        for (int id : empty) {
            assertNull(qingli.findViewById(id).getBackground());
        }

        // The finishing intent must appear after 7.9 s of clock but within the next second.
        Frames.run(7900);
        assertNull(shadowOf(qingli).getNextStartedActivity());
        Frames.run(1000);
        Intent done = shadowOf(qingli).getNextStartedActivity();
        assertEquals(DianChiActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("Perfect", done.getStringExtra("isdone"));
        // Qingli finished the first DianChi through its static instancel, and then finished
        // itself.
        assertTrue(dianChi.isFinishing());
        assertTrue(qingli.isFinishing());
        // Relaunching with the recorded intent shows the extra as the status text.
        DianChiActivity again = Robolectric.buildActivity(DianChiActivity.class, done).setup().get();
        assertEquals("Perfect", ((TextView) again.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void leavingTheCleanStopsTheRingAndTheFlights() throws Exception {
        Frames.pause();
        // Built with no intent, straight to QingliActivity.
        ActivityController<QingliActivity> qingli = Robolectric.buildActivity(QingliActivity.class).setup();
        runProviderMessage(qingli.get().handler);
        // Tears the activity down while the ring spins and the icons are still due to fly.
        qingli.pause().stop().destroy();
        assertFalse(qingli.get().anim_zhuanquan.isRunning());
        // 9000 ms is past the point where the first test sees its intent, so any leftover timer
        // would start a screen here.
        Frames.run(9000);
        assertNull(shadowOf(qingli.get()).getNextStartedActivity());
    }

    @Test
    public void providerReportsLabelsAndCacheBytes() throws Exception {
        // Only One gets stats. Two has none registered, and the test expects the provider to
        // report 0 for it.
        StorageStats stats = new StorageStats();
        stats.cacheBytes = 4096;
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, "com.example.One", Process.myUserHandle(), stats);
        // A main-looper handler, so hasMessages sees the post and Frames.run delivers it.
        Handler handler = new Handler(Looper.getMainLooper());
        Vector<CacheInfo> cacheInfos = new Vector<>();
        new CacheInfoProviderQingLi(handler, context, cacheInfos).initCacheInfos();
        runProviderMessage(handler);

        // Keyed by label, so the size of 3 also checks that the three labels are distinct.
        Map<String, Long> sizes = new HashMap<>();
        for (CacheInfo info : cacheInfos) {
            sizes.put(info.getName(), info.getCacheSize());
            assertNotNull(info.getIcon());
        }
        assertEquals(3, sizes.size());
        assertEquals(Long.valueOf(4096), sizes.get("One"));
        assertEquals(Long.valueOf(0), sizes.get("Two"));
    }
}
