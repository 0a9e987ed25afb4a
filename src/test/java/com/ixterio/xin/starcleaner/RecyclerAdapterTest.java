/*
 * Shows three fixed entries through RecyclerAdapter inside a real RecyclerView. It checks that
 * each row binds its label, icon and size. It also checks that a click reaches the listener with
 * its position only after one is set.
 */
package com.ixterio.xin.starcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    @Test
    public void rowsShowTheEntriesAndForwardClicks() {
        // Serves only as context and host. Its own content is replaced by the RecyclerView below.
        ScrollingActivity activity = Robolectric.setupActivity(ScrollingActivity.class);
        Vector<CacheInfo> vector = new Vector<>();
        for (int i = 1; i <= 3; i++) {
            // Each entry gets its own drawable so rows can be matched by identity; sizes are 1000,
            // 2000 and 3000.
            vector.add(new CacheInfo("App " + i, new ColorDrawable(0xff000000 + i), 1000L * i));
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerAdapter adapter = new RecyclerAdapter(activity, vector);
        recyclerView.setAdapter(adapter);
        // Attaching the view lets layout place the rows. idle() then runs the pending layout pass.
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();

        // All three rows fit, so each is laid out and child i holds entry i.
        assertEquals(3, recyclerView.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = recyclerView.getChildAt(i);
            assertEquals("App " + (i + 1), ((TextView) row.findViewById(R.id.s_name)).getText().toString());
            // The adapter sets the entry's own drawable object rather than a copy.
            assertSame(vector.get(i).getIcon(), ((ImageView) row.findViewById(R.id.s_iamge)).getDrawable());
            // The size text is the raw number as a decimal string, with no unit.
            assertEquals(String.valueOf(1000L * (i + 1)), ((TextView) row.findViewById(R.id.s_zize)).getText().toString());
        }

        // no listener yet: the click is dropped
        recyclerView.getChildAt(1).performClick();
        final List<Integer> clicked = new ArrayList<>();
        // Set after binding, yet it still receives the click below, so the adapter looks up the
        // listener at click time.
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        recyclerView.getChildAt(1).performClick();
        assertEquals(1, clicked.size());
        // The position is the vector index, 1 for the second row.
        assertEquals(Integer.valueOf(1), clicked.get(0));
    }
}
