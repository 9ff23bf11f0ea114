/*
 * Robolectric tests for DvbSubtitleDecoder: one hand-built display set must parse into a single
 * bitmap cue placed by fractions of the display size, and the same bytes zlib-deflated must parse
 * the same way, which shows that compressed input is inflated before its segments are read.
 */
package cylevo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DvbSubtitleDecoderTest {
  // Palette (one opaque entry), display 100x50 with the bitmap at (10,20), a 2x1 bitmap of
  // palette entry 1, end of display set.
  private static final byte[] DISPLAY_SET = bytes(
      0x14, 0, 7, 0, 0, 1, 235, 128, 128, 255,
      0x16, 0, 19, 0, 100, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0, 20,
      0x15, 0, 13, 0, 0, 0, 0x80, 0, 0, 6, 0, 2, 0, 1, 1, 1,
      0x80, 0, 0);

  @Test
  public void displaySetBecomesOnePlacedBitmapCue() {
    Cue cue = parse(DISPLAY_SET);
    assertEquals(2, cue.bitmap.getWidth());
    assertEquals(1, cue.bitmap.getHeight());
    // Position is the x offset over the display width, 10/100 = 0.1, and line is the y offset over
    // the display height, 20/50 = 0.4.
    assertEquals(0.1f, cue.position, 1e-6);
    assertEquals(0.4f, cue.line, 1e-6);
    // Size is the bitmap width over the display width, 2/100 = 0.02.
    assertEquals(0.02f, cue.size, 1e-6);
  }

  @Test
  public void zlibDeflatedInputIsInflatedFirst() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Closing the stream at the end of the try block finishes the deflate output, so out holds
    // complete zlib data before toByteArray reads it.
    try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
      deflater.write(DISPLAY_SET);
    }
    assertEquals(2, parse(out.toByteArray()).bitmap.getWidth());
  }

  private static Cue parse(byte[] data) {
    List<CuesWithTiming> result = new ArrayList<>();
    // The consumer collects the output, and the checks below fail the test if there is not exactly
    // one CuesWithTiming holding exactly one cue.
    new DvbSubtitleDecoder().parse(data, 0, data.length, SubtitleParser.OutputOptions.allCues(), result::add);
    assertEquals(1, result.size());
    assertEquals(1, result.get(0).cues.size());
    return result.get(0).cues.get(0);
  }

  private static byte[] bytes(int... values) {
    byte[] b = new byte[values.length];
    // The cast keeps the low 8 bits, so values above 127, such as 235 or 0x80, become negative
    // bytes with the same bit pattern.
    for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
    return b;
  }
}
