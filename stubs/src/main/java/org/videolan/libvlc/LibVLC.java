// Stand-in for org.videolan.libvlc.LibVLC (libVLC for Android), whose native code cannot load on a
// desktop JVM: the instance the player code builds with its option list and releases.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    final Context context;
    final List<String> options;
    boolean released;

    /**
     * The options are only kept here, while libVLC starts its engine with them.
     */
    public LibVLC(Context context, List<String> options) {
        this.context = context.getApplicationContext();
        this.options = new ArrayList<>(options);
    }

    public void release() {
        released = true;
    }
}
