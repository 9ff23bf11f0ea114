package image.webp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.media3.common.C;
import androidx.media3.extractor.DefaultExtractorInput;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebpExtractorTest {
  @Test
  public void sniffAcceptsRiffWebpWhateverTheSizeField() throws IOException {
    assertTrue(sniff("RIFF\u0001\u0002\u0003\u0004WEBPVP8 "));
    assertFalse(sniff("RIFF\u0001\u0002\u0003\u0004WAVEfmt "));
    assertFalse(sniff("GIF89a......WEBP"));
  }

  private static boolean sniff(String header) throws IOException {
    ByteArrayInputStream in = new ByteArrayInputStream(header.getBytes(StandardCharsets.ISO_8859_1));
    return new WebpExtractor().sniff(new DefaultExtractorInput(in::read, 0, C.LENGTH_UNSET));
  }
}
