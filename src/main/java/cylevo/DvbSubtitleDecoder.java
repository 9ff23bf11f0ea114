/*
 * Decodes a run of typed, length-prefixed segments into bitmap subtitle cues for Media3. parse()
 * bounds the shared buffer to the input slice, inflates it when its first byte is 0x78, clears the
 * shared DvbState, then hands each segment to parseSegment. parseSegment routes display, object
 * and palette segments into DvbState, and an end segment turns the collected state into one Cue
 * through buildBitmap and clears the state again. Every cue from one call goes out together in one
 * CuesWithTiming. Buffers and state are instance fields reused between calls, so one instance
 * serves one parse at a time.
 */
package cylevo;

import android.graphics.Bitmap;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

public final class DvbSubtitleDecoder implements SubtitleParser {
    /**
     * Holds the current input; parse rebinds it to the caller's array on every call, and
     * inflateIfNeeded may rebind it again to the inflated bytes.
     */
    public final ParsableByteArray buffer = new ParsableByteArray();
    /**
     * Receives inflated output; after a successful inflate, buffer points at this same array, so
     * those bytes stay valid only until the next inflate.
     */
    public final ParsableByteArray inflateBuffer = new ParsableByteArray();
    /**
     * Created on the first compressed input and reused afterwards.
     */
    public Inflater inflater;
    /**
     * Accumulates one display set's geometry, palette and pixel data; parse and every end segment
     * clear it.
     */
    public final DvbState state = new DvbState();

    /**
     * buildBitmap yields a Cue only once display size, bitmap size, a palette and a completely
     * filled pixel buffer are all present.
     */
    public static final class DvbState {
        public final ParsableByteArray segmentBuffer = new ParsableByteArray();
        /**
         * ARGB colours indexed by an unsigned byte, so any index 0 to 255 is in range; entries not
         * named by the latest palette segment are 0.
         */
        public final int[] palette = new int[256];
        public int displayWidth;
        public int displayHeight;
        public int offsetX;
        public int offsetY;
        public int bitmapWidth;
        public int bitmapHeight;
        public boolean hasPalette;

        /**
         * Static entry points for parseSegment; each passes the segment body length straight to
         * the instance parser.
         */
        public static void applyClut(DvbState state, ParsableByteArray data, int length) {
            state.parsePalette(data, length);
        }

        public static void applyObject(DvbState state, ParsableByteArray data, int length) {
            state.parseObject(data, length);
        }

        public static void applyDisplay(DvbState state, ParsableByteArray data, int length) {
            state.parseDisplayDefinition(data, length);
        }

        /**
         * Decodes segmentBuffer as run-length-encoded palette indices into a bitmapWidth by
         * bitmapHeight ARGB bitmap.
         */
        public Cue buildBitmap() {
            if (displayWidth == 0 || displayHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0) {
                return null;
            }
            // Position equal to limit means parseObject filled every byte the object header
            // declared; partly received pixel data yields no cue.
            if (segmentBuffer.limit() == 0 || segmentBuffer.getPosition() != segmentBuffer.limit() || !hasPalette) {
                return null;
            }
            segmentBuffer.setPosition(0);
            // Pixels the data never reaches stay 0, which is fully transparent in ARGB.
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            int offset = 0;
            // Stops at whichever runs out first, the pixel array or the encoded bytes.
            while (offset < pixels.length && segmentBuffer.bytesLeft() > 0) {
                int identifier = segmentBuffer.readUnsignedByte();
                if (identifier != 0x00) {
                    pixels[offset++] = palette[identifier];
                } else {
                    int secondAndThirdBytes = segmentBuffer.readUnsignedByte();
                    // After a 0x00 marker, a zero flag byte yields no pixels; otherwise bit 0x40
                    // makes a 14-bit length using the next byte and bit 0x80 reads an explicit
                    // colour byte instead of palette[0]. Example: 00 83 07 fills 3 pixels with
                    // palette[7]; 00 45 0A fills 1290 pixels with palette[0].
                    if (secondAndThirdBytes != 0) {
                        int length;
                        if ((secondAndThirdBytes & 0x40) == 0x00) {
                            length = (secondAndThirdBytes & 0x3F);
                        } else {
                            length = ((secondAndThirdBytes & 0x3F) << 8) | segmentBuffer.readUnsignedByte();
                        }
                        int color;
                        if ((secondAndThirdBytes & 0x80) == 0x00) {
                            color = palette[0];
                        } else {
                            color = palette[segmentBuffer.readUnsignedByte()];
                        }
                        // Clamps runs that would pass the last pixel, so an oversized length
                        // cannot overrun the array.
                        int endOffset = Math.min(offset + length, pixels.length);
                        Arrays.fill(pixels, offset, endOffset, color);
                        offset = endOffset;
                    }
                }
            }
            Bitmap bitmap=Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // Position, line, size and height are all fractions of the display definition; e.g.
            // offsetX 480 on a 1920-wide display gives position 0.25, and a 960-wide bitmap gives
            // size 0.5.
            return new Cue.Builder()
                    .setBitmap(bitmap)
                    .setPosition((float) offsetX / displayWidth)
                    .setPositionAnchor(0)
                    .setLine((float) offsetY / displayHeight, 0)
                    .setLineAnchor(0)
                    .setSize((float) bitmapWidth / displayWidth)
                    .setBitmapHeight((float) bitmapHeight / displayHeight)
                    .build();
        }

        /**
         * The palette array itself is not cleared; hasPalette false makes its old entries unusable
         * until a new palette segment arrives.
         */
        public void reset() {
            displayWidth = 0;
            displayHeight = 0;
            offsetX = 0;
            offsetY = 0;
            bitmapWidth = 0;
            bitmapHeight = 0;
            // A zero limit makes a later end segment without a new object yield no cue.
            segmentBuffer.reset(0);
            hasPalette = false;
        }

        /**
         * A segment with bit 0x80 set in its fourth byte starts a new bitmap by reading the
         * declared size and dimensions; every call then appends what fits of its remaining bytes,
         * so pixel data may span several segments.
         */
        public final void parseObject(ParsableByteArray data, int sectionLength) {
            if (sectionLength < 4) {
                return;
            }
            data.skipBytes(3);
            boolean isCompleteBitmap = (data.readUnsignedByte() & 0x80) != 0x00;

            // Read bitmap dimensions
            sectionLength -= 4;
            if (isCompleteBitmap) {
                if (sectionLength < 7) {
                    return; // We need 7 bytes to read the bitmap dimensions
                }

                // The declared size covers width and height plus pixel data; e.g. 1004 leaves a
                // 1000-byte pixel buffer.
                int bufferLength = data.readUnsignedInt24();
                if (bufferLength < 4) {
                    return;
                }

                bitmapWidth = data.readUnsignedShort();
                bitmapHeight = data.readUnsignedShort();
                segmentBuffer.reset(bufferLength - 4); // 2 bytes for width, 2 bytes for height

                sectionLength -= 7;
            }

            // Position counts the pixel bytes received so far; limit is the declared total.
            int position = segmentBuffer.getPosition();
            int limit = segmentBuffer.limit();

            // Append as much pixel data as still fits into the segment buffer
            if ((position < limit) && sectionLength > 0) {
                // Bytes beyond the declared total are dropped; parseSegment moves to the next
                // segment anyway.
                int bytesToRead = Math.min(sectionLength, limit - position);
                data.readBytes(segmentBuffer.getData(), position, bytesToRead);
                segmentBuffer.setPosition(position + bytesToRead);
            }
        }

        /**
         * Needs 19 bytes: display width and height, 11 skipped bytes, then the bitmap's x and y
         * offset on the display.
         */
        public final void parseDisplayDefinition(ParsableByteArray data, int sectionLength) {
            if (sectionLength < 19) {
                return;
            }
            displayWidth = data.readUnsignedShort();
            displayHeight = data.readUnsignedShort();
            data.skipBytes(11);
            offsetX = data.readUnsignedShort();
            offsetY = data.readUnsignedShort();
        }

        /**
         * Accepts only 2 header bytes plus whole 5-byte entries of index, Y, Cr, Cb and alpha;
         * e.g. length 17 gives 3 entries. Each accepted palette replaces the whole table.
         */
        public final void parsePalette(ParsableByteArray data, int sectionLength) {
            if ((sectionLength % 5 != 2)) {
                return;
            }
            data.skipBytes(2);

            Arrays.fill(palette, 0);
            int entryCount = sectionLength / 5;

            for (int i = 0; i < entryCount; i++) {
                int index = data.readUnsignedByte();
                int y = data.readUnsignedByte();
                int cr = data.readUnsignedByte();
                int cb = data.readUnsignedByte();
                int alpha = data.readUnsignedByte();

                // Full-range YCbCr to RGB; results are truncated and clamped to 0 to 255, e.g. Y
                // 200 with Cr and Cb at 128 gives grey 200, 200, 200.
                double r = y + (1.402 * (cr - 128));
                double g = y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128));
                double b = y + (1.772 * (cb - 128));

                // Alpha goes into the top byte unclamped, since it was read as one unsigned byte.
                palette[index] =
                        ((alpha << 24) | (Util.constrainValue((int) r, 0, 255) << 16) |
                                (Util.constrainValue((int) g, 0, 255) << 8) | (Util.constrainValue((int) b, 0, 255)));
            }

            hasPalette = true;
        }
    }

    @Override
    public void reset() {
        // Delegates to the interface default; parse clears the decoder state itself on each call.
        SubtitleParser.super.reset();
    }

    @Override
    public void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions outputOptions, Consumer<CuesWithTiming> outputCallback) {
        // The limit of offset+length keeps bytes after the slice unread, and position starts at
        // offset.
        buffer.reset(data,offset+length);
        buffer.setPosition(offset);
        // Must run before any segment is read, since it may swap the buffer's contents.
        inflateIfNeeded(buffer);
        // Drops leftovers of the previous call so a display set never mixes data from two inputs.
        state.reset();

        ArrayList<Cue> cues = new ArrayList<>();
        // Three bytes is the segment header, one type byte and a 16-bit length; fewer trailing
        // bytes are ignored.
        while (buffer.bytesLeft() >= 3) {
            Cue cue = parseSegment(buffer, state);
            if (cue != null) {
                cues.add(cue);
            }
        }
        // All cues of this input are delivered in one batch, even when the list is empty.
        outputCallback.accept(new CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public Subtitle parseToLegacySubtitle(byte[] data, int offset, int length) {
        return SubtitleParser.super.parseToLegacySubtitle(data, offset, length);
    }

    @Override
    public int getCueReplacementBehavior() {
        return 2;
    }

    /**
     * If the provided {@link ParsableByteArray} appears to be deflated,
     * replaces its contents with the result of inflating them. Does nothing otherwise.
     *
     * @param buffer The buffer whose contents should be inflated.
     */
    public final void inflateIfNeeded(ParsableByteArray buffer) {
        // Peeks, so an uncompressed buffer keeps its position.
        if (buffer.bytesLeft() > 0
                && buffer.peekUnsignedByte() == 0x78) {
            if (inflater==null){
                inflater=new Inflater();
            }
            // When inflate reports failure, buffer is not rebound and is parsed as it was.
            if (Util.inflate(buffer, inflateBuffer, inflater)) {
                // Position becomes 0, so parsing restarts at the first inflated byte.
                buffer.reset(inflateBuffer.getData(),inflateBuffer.limit());
            }
        }
    }

    /**
     * Reads one segment header, dispatches the body by type, and always leaves the buffer at the
     * next header however many bytes the handler consumed; only an end segment returns a Cue.
     */
    public static Cue parseSegment(ParsableByteArray buffer, DvbState state) {
        int limit = buffer.limit();
        int segmentType = buffer.readUnsignedByte();
        int segmentLength = buffer.readUnsignedShort();
        int nextSegmentStartPosition = buffer.getPosition() + segmentLength;
        Cue cue = null;
        // A segment claiming more bytes than remain ends this input; e.g. length 100 with 40 bytes
        // left jumps to limit, which stops parse's loop.
        if (nextSegmentStartPosition > limit) {
            buffer.setPosition(limit);
            return null;
        }
        switch (segmentType) {
            case 0x16:
                DvbState.applyDisplay(state,buffer,segmentLength);
                break;
            case 0x15:
                DvbState.applyObject(state,buffer,segmentLength);
                break;
            case 0x14:
                DvbState.applyClut(state,buffer,segmentLength);
                break;
            case 0x80: // end of the display set: emit the collected bitmap
                cue = state.buildBitmap();
                // Cleared after every end segment, so each display set starts empty.
                state.reset();
                break;
            default:
                break;
        }
        buffer.setPosition(nextSegmentStartPosition);
        return cue;
    }

}
