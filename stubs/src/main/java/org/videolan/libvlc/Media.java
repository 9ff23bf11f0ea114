// Stand-in for org.videolan.libvlc.Media (libVLC for Android): keeps the address, the ":option"
// strings, the attached slaves and the decoder choice for MediaPlayer to read.
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.IMedia;

import java.util.ArrayList;
import java.util.List;

public class Media implements IMedia {
    final LibVLC libVLC;
    final Uri uri;
    final List<String> options = new ArrayList<>();
    final List<IMedia.Slave> slaves = new ArrayList<>();
    boolean hwDecoderEnabled;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public void addSlave(IMedia.Slave slave) {
        slaves.add(slave);
    }

    /**
     * Options other than http-user-agent are stored but have no effect here, unlike libVLC.
     */
    public void addOption(String option) {
        options.add(option);
    }

    /**
     * force is ignored in this stub.
     */
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoderEnabled = enabled;
    }

    /** Value of a ":name=value" option, or null. */
    String option(String name) {
        for (String o : options) {
            if (o.startsWith(":" + name + "=")) return o.substring(name.length() + 2);
        }
        return null;
    }
}
