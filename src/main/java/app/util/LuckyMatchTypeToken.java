/*
 * Subclass of Gson's TypeToken that captures IMBaseBean<LuckyMatchEvent> as a full generic type
 * for parsing.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.spring.sunflower.bean.IMBaseBean;
import com.spring.sunflower.event.LuckyMatchEvent;

public class LuckyMatchTypeToken extends TypeToken<IMBaseBean<LuckyMatchEvent>> {

    public LuckyMatchTypeToken(GsonHolder holder) {
    }
}
