/*
 * Runs each of the app's launcher activities in a host JVM. It follows every activity it starts
 * until one starts nothing more. It then prints which screen it ended on and the visible texts
 * there. The clock is not paused here, so Frames.run and Robolectric's own frame handling both
 * advance the animations.
 */
package com.ixterio.xin.starcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the start (mvn -B test -Dtest=StartExample). Launches each launcher entry, runs the
 * host's clock, shows what it started in its place, and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Restricted to this package so only the app's own launcher entries are run.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            Activity activity = null;
            // Builds each started screen from its recorded intent and lets it run 12 s of clock.
            // The loop ends at the first screen that starts no activity.
            while (intent != null) {
                // Class.forName needs the intent's component, which setClassName and intents for
                // an explicit class provide.
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // 12 s covers the 10.5 s that SnowTest needs for its flow to hand off.
                Frames.run(12000);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            StringBuilder texts = new StringBuilder();
            // Starts from the decor view so texts from the action bar and content are all
            // collected.
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println(entry.activityInfo.name + " -> " + activity.getClass().getSimpleName() + " showing:" + texts);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false for a view or any ancestor that is not visible, so hidden texts are
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        // Depth-first in child order, so texts print top to bottom as they are nested.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
