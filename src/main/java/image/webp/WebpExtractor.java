/*
 * Media3 Extractor that recognizes WebP files and hands the whole file to a SingleSampleExtractor
 * for image/webp. sniff checks the RIFF and WEBP magic words. init, seek and read all delegate to
 * webpReader, so init must come before read.
 */
package image.webp;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;
import java.util.List;

import androidx.media3.common.util.ParsableByteArray;

public final class WebpExtractor implements Extractor {

    /**
     * Four-byte buffer reused for each magic word; reset(4) rewinds it before every peek.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final SingleSampleExtractor webpReader = new SingleSampleExtractor(-1, -1, "image/webp");

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        // readUnsignedInt reads big-endian, matching the byte order of the magic words.
        if (scratch.readUnsignedInt() != 0x52494646) { // "RIFF"
            return false;
        }
        // Skips the four-byte RIFF size field between the two magic words, landing on byte 8.
        input.advancePeekPosition(4);
        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        return scratch.readUnsignedInt() == 0x57454250; // "WEBP"
    }

    @Override
    public void init(ExtractorOutput output) {
        webpReader.init(output);
    }

    @Override
    public void seek(long timeUs, long timePosition) {
        webpReader.seek(timeUs, timePosition);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return webpReader.read(input, seekPosition);
    }

    @Override
    public void release() {
        // Nothing to do.
    }

    @Override
    public List getSniffFailureDetails() {
        return Extractor.super.getSniffFailureDetails();
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        return Extractor.super.getUnderlyingImplementation();
    }

}
