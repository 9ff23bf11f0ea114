// Stand-in for org.videolan.libvlc.util.VLCVideoLayout (libVLC for Android): the layout the player
// attaches its video output to; here a plain FrameLayout.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * It holds no video surfaces, unlike libVLC's layout, so it stays empty.
 */
public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
