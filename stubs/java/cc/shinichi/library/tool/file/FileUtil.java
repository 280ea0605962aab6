// Stand-in for BigImageViewPager (cc.shinichi, not served): file helpers.
package cc.shinichi.library.tool.file;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /** The file's length in bytes (0 when it does not exist). */
    public static long getFileLength(File file) { return file == null ? 0 : file.length(); }
}
