package image;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * Glide transformation for brand logos: the whole logo is scaled to fit its view, never cropped.
 */
public class ImageTransform extends FitCenter {
}
