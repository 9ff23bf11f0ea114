/*
 * Holds a fixed set of WebVTT cues as a media3 Subtitle. The constructor copies the cues and
 * records each cue's start and end side by side in interleavedTimes. It then sorts a copy of those
 * times into sortedTimes, which answers the event-time queries. getCues checks every cue against
 * its interleaved times and returns those active at the requested time, assigning stacked line
 * numbers to cues without an explicit line.
 */
package app.subtitle;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StaticCueSubtitle implements Subtitle {
    /**
     * Orders cues by ascending start time; it is used to number the cues that have no explicit
     * line.
     */
    public static int compareByStartTime(WebvttCueInfo first, WebvttCueInfo second) {
        return Long.compare(first.startTimeUs, second.startTimeUs);
    }

    public final List<WebvttCueInfo> cues;
    /**
     * Every start and end time in ascending order, duplicates kept; for example, cues 0–2000 and
     * 1000–3000 give [0,1000,2000,3000].
     */
    public final long[] sortedTimes;

    // Two times per cue: start first, end second
    public final long[] interleavedTimes;

    public StaticCueSubtitle(List<WebvttCueInfo> cues) {
        // Copying into a new list means later changes to the caller's list cannot drift from the
        // times computed below.
        this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
        interleavedTimes = new long[cues.size() * 2];

        for (int i = 0; cues.size() > i; i++) {
            final WebvttCueInfo timedCue = cues.get(i);

            final int pos = i * 2;
            interleavedTimes[pos] = timedCue.startTimeUs;
            interleavedTimes[pos + 1] = timedCue.endTimeUs;
        }

        sortedTimes = Arrays.copyOf(interleavedTimes, interleavedTimes.length);
        Arrays.sort(sortedTimes);
    }

    @Override
    public int getEventTimeCount() {
        return sortedTimes.length;
    }

    @Override
    public long getEventTime(int eventIndex) {
        Assertions.checkArgument(eventIndex >= 0);
        Assertions.checkArgument(eventIndex < sortedTimes.length);

        return sortedTimes[eventIndex];
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Finds the first time strictly greater than timeUs. With [0,1000,2000,3000] and timeUs
        // 1000 this gives index 2. Past the last time the search returns the array length, which
        // is reported as -1.
        final int result = Util.binarySearchCeil(sortedTimes, timeUs, false, false);

        return result < sortedTimes.length
                ? result
                : -1
        ;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        final List<Cue> show_now = new ArrayList<>();
        final List<WebvttCueInfo> order_props = new ArrayList<>();

        for (int i = 0; cues.size() > i; i++) {
            final long start = interleavedTimes[2 * i];
            // A cue is active when start <= timeUs < end, so a cue ending exactly at timeUs is
            // excluded.
            if (start > timeUs) {
                continue;
            }

            final long end = interleavedTimes[2 * i + 1];
            if (end <= timeUs)
                continue;

            final WebvttCueInfo timedCue = cues.get(i);
            final Cue cue = timedCue.cue;

            // Cues with an explicit line are passed through unchanged; the rest are collected for
            // stacked placement.
            if (cue.line == -3.4028235E38F) {
                order_props.add(timedCue);
            } else {
                show_now.add(cue);
            }
        }

        // Cues whose line is unset get consecutive negative lines in start-time order
        order_props.sort((first, second) -> compareByStartTime(first, second));
        for (int i = 0; order_props.size() > i; i++) {
            final int index = -(i + 1);
            final Cue transform = order_props.get(i).cue;

            // Line type 1 treats the value as a line number, and negative numbers count up from
            // the bottom. The earliest-starting cue therefore gets -1 and sits lowest.
            final Cue transformations = transform.buildUpon().setLine(index, 1).build();
            show_now.add(transformations);
        }

        return show_now;
    }
}
