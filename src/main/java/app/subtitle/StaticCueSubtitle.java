package app.subtitle;

import app.cue.TextCue;
import app.text.CueTimeline;
import app.util.ArraySearch;
import app.util.Checks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StaticCueSubtitle implements CueTimeline {
    public static int compareByStartTime(TimedCue first, TimedCue second) {
        return Long.compare(first.startTime, second.startTime);
    }

    public final List<TimedCue> cues;
    public final long[] sortedTimes;

    // Two times per cue: start first, end second
    public final long[] interleavedTimes;

    public StaticCueSubtitle(List<TimedCue> cues) {
        this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
        interleavedTimes = new long[cues.size() * 2];

        for (int i = 0; cues.size() > i; i++) {
            final TimedCue timedCue = cues.get(i);

            final int pos = i * 2;
            interleavedTimes[pos] = timedCue.startTime;
            interleavedTimes[pos + 1] = timedCue.endTime;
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
        Checks.checkArgument(eventIndex >= 0);
        Checks.checkArgument(eventIndex < sortedTimes.length);

        return sortedTimes[eventIndex];
    }

    @Override
    public int nextEventIndex(long timeUs) {
        final int result = ArraySearch.binarySearchCeil(sortedTimes, timeUs, false, false);

        return result < sortedTimes.length
                ? result
                : -1
        ;
    }

    @Override
    public List<TextCue> getCues(long timeUs) {
        final List<TextCue> show_now = new ArrayList<>();
        final List<TimedCue> order_props = new ArrayList<>();

        for (int i = 0; cues.size() > i; i++) {
            final long start = interleavedTimes[2 * i];
            if (start > timeUs) {
                continue;
            }

            final long end = interleavedTimes[2 * i + 1];
            if (end <= timeUs)
                continue;

            final TimedCue timedCue = cues.get(i);
            final TextCue cue = timedCue.cue;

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
            final TextCue transform = order_props.get(i).cue;

            final TextCue transformations = transform.toBuilder().setLine(index, 1).build();
            show_now.add(transformations);
        }

        return show_now;
    }
}
