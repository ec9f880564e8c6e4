package logging;

import android.util.Log;

/**
 * Writes one line to the Android log at the given priority (Log.VERBOSE .. Log.ASSERT).
 */
public class Logger {

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
