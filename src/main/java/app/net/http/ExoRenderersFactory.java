/*
 * Builds the player's renderers: everything from DefaultRenderersFactory with decoder fallback on,
 * plus a single text renderer whose decoder factory sends application/pgs samples to
 * cylevo.DvbSubtitleDecoder and every other format to the default factory. The PGS parser is
 * wrapped in a SimpleSubtitleDecoder so the TextRenderer can drive it through legacy decoding.
 */
package app.net.http;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.text.SubtitleDecoderFactory;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;

import java.util.ArrayList;

import cylevo.DvbSubtitleDecoder;

/**
 * Renderers of PlayerExoActivity: Media3's defaults with decoder fallback, and a text renderer whose
 * decoders add cylevo.DvbSubtitleDecoder for picture subtitles (application/pgs).
 */
public class ExoRenderersFactory extends DefaultRenderersFactory {

    public ExoRenderersFactory(Context context) {
        super(context);
        // With fallback, a video or audio decoder that fails to initialise makes the player try
        // the next decoder listed for that format.
        setEnableDecoderFallback(true);
    }

    @Override
    protected void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, int extensionRendererMode, ArrayList<Renderer> out) {
        TextRenderer renderer = new TextRenderer(output, outputLooper, new SubtitleDecoderFactory() {
            @Override
            public boolean supportsFormat(Format format) {
                // PGS has to be claimed here; otherwise the renderer reports the track as
                // unsupported and createDecoder is never asked for it.
                return MimeTypes.APPLICATION_PGS.equals(format.sampleMimeType) || DEFAULT.supportsFormat(format);
            }

            @Override
            public SubtitleDecoder createDecoder(Format format) {
                if (!MimeTypes.APPLICATION_PGS.equals(format.sampleMimeType)) return DEFAULT.createDecoder(format);
                // There is one parser per decoder, so parser state is shared only between samples
                // of that one stream.
                DvbSubtitleDecoder parser = new DvbSubtitleDecoder();
                return new SimpleSubtitleDecoder("DvbSubtitleDecoder") {
                    @Override
                    protected Subtitle decode(byte[] data, int length, boolean reset) {
                        // SimpleSubtitleDecoder sets reset on the first sample after a flush, such
                        // as after a seek, so state from earlier samples is dropped.
                        if (reset) parser.reset();
                        return parser.parseToLegacySubtitle(data, 0, length);
                    }
                };
            }
        });
        // This renderer uses the decoder factory only with legacy decoding enabled; otherwise it
        // accepts only cues already parsed during extraction.
        renderer.experimentalSetLegacyDecodingEnabled(true);
        out.add(renderer);
    }
}
