/*
 * Test helper that advances Robolectric's main looper in fixed frames, so animations and delayed
 * messages move the same way on every run.
 */
package com.ixterio.xin.starcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Robolectric's host clock for animations. pause() before an activity starts keeps the clock from
 * running on by itself at each frame; run() then moves it a 16 ms frame at a time, one frame each.
 */
final class Frames {
    static void pause() {
        ShadowChoreographer.setPaused(true);
    }

    static void run(long millis) {
        // Rounds up to whole 16 ms frames. run(16) is one frame, and run(20) advances two frames,
        // 32 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
