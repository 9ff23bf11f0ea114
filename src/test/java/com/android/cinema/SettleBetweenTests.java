/*
 * Quiets Robolectric's paused main looper at the start of each test's set-up. It polls the queue
 * every 20 ms and clears it whenever something is pending, until five empty polls in a row pass.
 * It gives up after 150 polls.
 */
package com.android.cinema;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Runs as Robolectric begins to set up each test (listed in META-INF/services). Work that the
 * last test left going, such as page and image loads that its stopped stub server cut off, can
 * still post to the main looper. Robolectric empties that looper next, but a post that lands after
 * that and before the new test's ActivityThread exists runs without one, and a Context call in it
 * (a permission check, for one) fails the new test with a NullPointerException. So the set-up
 * waits here until nothing has been posted for 100 ms, and drops what came meanwhile.
 */
public class SettleBetweenTests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Looper main = Looper.getMainLooper();
        if (main == null) return; // the first test in this JVM: nothing ran before it
        ShadowPausedMessageQueue queue = Shadow.extract(main.getQueue());
        // Five empty 20 ms polls make up the 100 ms quiet spell. Any pending post restarts the
        // count, and the 150-poll cap (about 3 s) stops the set-up from waiting forever on
        // something that keeps posting.
        for (int quiet = 0, polls = 0; quiet < 5 && polls < 150; polls++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the runner still sees it, then stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
            if (queue.internalGetSize() > 0) {
                // Drops the pending messages without running them, so none of them runs before the
                // new test's set-up.
                queue.reset();
                quiet = 0;
            } else {
                quiet++;
            }
        }
    }
}
