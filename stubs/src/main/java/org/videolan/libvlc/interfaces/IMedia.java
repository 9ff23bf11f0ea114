// Stand-in for org.videolan.libvlc.interfaces.IMedia (libVLC for Android): the media type and its
// Slave entry (an extra subtitle or audio file attached to a media).
package org.videolan.libvlc.interfaces;

public interface IMedia {

    class Slave {
        public static final class Type {
            public static final int Subtitle = 0;
            public static final int Audio = 1;
        }

        public final int type;
        public final int priority;
        public final String uri;

        public Slave(int type, int priority, String uri) {
            this.type = type;
            this.priority = priority;
            this.uri = uri;
        }
    }
}
