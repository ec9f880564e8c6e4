/*
 * A lazily created singleton over the private "sunflower" preferences file, built from
 * AppContext.context on first use. The instance field is public, so setting it to null makes the
 * next getInstance open a fresh one, as the tests do.
 */
package lib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.AppContext;

/**
 * The app's one preferences file (USERID, TOKEN, MOBILE, NICKNAME, MY_MONEY ...).
 */
public class PrefsManager {

    public static PrefsManager instance;

    public SharedPreferences preferences;

    public PrefsManager(Context context) {
        preferences = context.getSharedPreferences("sunflower", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager(AppContext.context);
        }
        return instance;
    }
}
