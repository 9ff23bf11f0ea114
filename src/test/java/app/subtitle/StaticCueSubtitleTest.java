/*
 * Checks how StaticCueSubtitle picks the cues that are active at a given time and which event
 * times it exposes. The cues are built from WebVTT cue infos, each with a start and an end time,
 * and the test reads back their text and line.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StaticCueSubtitleTest {
  /**
   * Sets only the text, so the cue's line stays unset, which is the kind of cue the subtitle
   * stacks.
   */
  private static Cue cue(String text) {
    return new Cue.Builder().setText(text).build();
  }

  @Test
  public void activeCuesWithoutLineAreStackedInStartOrder() {
    StaticCueSubtitle subtitle = new StaticCueSubtitle(Arrays.asList(
        new WebvttCueInfo(cue("late"), 2_000, 9_000),
        new WebvttCueInfo(new Cue.Builder().setText("placed").setLine(0.5f, Cue.LINE_TYPE_FRACTION).build(), 0, 9_000),
        new WebvttCueInfo(cue("early"), 1_000, 9_000),
        new WebvttCueInfo(cue("over"), 0, 1_500)));

    // At 2000 the cue "over" has already ended at 1500, so three cues remain. The placed cue comes
    // first, and the two unplaced ones get lines -1 and -2 in start order: early at 1000, then
    // late at 2000.
    List<Cue> cues = subtitle.getCues(2_000);
    assertEquals(3, cues.size());
    assertEquals("placed", cues.get(0).text.toString());
    assertEquals("early", cues.get(1).text.toString());
    assertEquals(-1f, cues.get(1).line, 0);
    assertEquals("late", cues.get(2).text.toString());
    assertEquals(-2f, cues.get(2).line, 0);

    // Eight times means every start and end is kept, duplicates included: 0, 0, 1000, 1500, 2000,
    // 9000, 9000, 9000. The first time after 1500 is therefore 2000 at index 4, and after 9000
    // none is left, giving -1.
    assertEquals(8, subtitle.getEventTimeCount());
    assertEquals(4, subtitle.getNextEventTimeIndex(1_500));
    assertEquals(-1, subtitle.getNextEventTimeIndex(9_001));
  }
}
