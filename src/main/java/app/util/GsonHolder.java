package app.util;

import android.content.Context;

import com.google.gson.Gson;

import app.base.AppContext;

public class GsonHolder {

    public Gson gson;

    public static GsonHolder instance;

    /**
     * Builds a Gson with default settings, so field naming and null handling follow Gson's
     * defaults.
     */
    public GsonHolder() {
        Context context = AppContext.context;
        gson = new Gson();
    }
}
