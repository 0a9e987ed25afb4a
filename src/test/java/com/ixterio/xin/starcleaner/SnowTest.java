/*
 * Drives SnowActivity on the paused clock through its sweep, snow and hand-off. The magnifier is
 * visible at 6 s and hidden by 7 s. By 10.5 s the activity has started ResultActivity with a
 * bounded value and finished itself. The test then checks that the result screen shows that value.
 */
package com.ixterio.xin.starcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnowTest {

    @Test
    public void sweepThenSnowThenResult() {
        Frames.pause();
        // The clock is paused before setup, so nothing moves until Frames.run.
        SnowActivity snow = Robolectric.setupActivity(SnowActivity.class);
        View magnifier = snow.findViewById(R.id.magnifier);
        Frames.run(6000);
        assertEquals(View.VISIBLE, magnifier.getVisibility());
        Frames.run(1000);
        assertEquals(View.INVISIBLE, magnifier.getVisibility());
        // the snow is still falling
        assertNull(shadowOf(snow).getNextStartedActivity());

        // Brings the clock to 10.5 s, enough for the snow to end and the result to be requested.
        Frames.run(3500);
        Intent result = shadowOf(snow).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        long sum = result.getLongExtra("sum_data", 0);
        // The value varies between runs, so only its range from -11 to -2 is checked.
        assertTrue(sum >= -11 && sum <= -2);
        assertTrue(snow.isFinishing());
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // The result_format resource renders the number followed by ℃.
        assertEquals(sum + "℃", ((TextView) shown.findViewById(R.id.result_text)).getText().toString());
    }
}
