/*
 * One static directory helper.
 */
package files;

import java.io.File;

/**
 * File system helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Creates the directory and any missing parents; true when it exists afterwards. */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // mkdirs returns false for a directory that already exists, and isDirectory then accepts
        // it. A plain file at the path gives false.
        return dir.mkdirs() || dir.isDirectory();
    }
}
