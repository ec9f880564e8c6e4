/*
 * Wraps one Gson built at construction, plus a static slot for sharing one holder.
 */
package app.util;

import com.google.gson.Gson;

public class GsonHolder {

    public Gson gson;

    public static GsonHolder instance;

    public GsonHolder() {
        gson = new Gson();
    }
}
