/*
 * Checks that Robolectric boots the app with VApplication as its Application class. It also checks
 * that ScrollingActivity has an action bar and a scroll view whose first child shows the
 * scrolling_text string.
 */
package com.ixterio.xin.starcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void scrollingActivityStartsInTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VApplication);
        ScrollingActivity activity = Robolectric.setupActivity(ScrollingActivity.class);
        // Non-null only if the activity's theme and setup give it a support action bar.
        assertNotNull(activity.getSupportActionBar());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the content's first child is a ScrollView; any other layout root fails here with
        // a ClassCastException.
        ScrollView scroll = (ScrollView) content.getChildAt(0);
        assertEquals(activity.getString(R.string.scrolling_text), ((TextView) scroll.getChildAt(0)).getText().toString());
    }
}
