package lib.support;

import java.io.File;

public class OutlineSupport {
    /** Whether a file exists at path (false for null). */
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }
}
