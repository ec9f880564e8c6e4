package com.spring.sunflower.bean;

import java.util.List;

/** The beauty config (assets/default_beauty_data.json, cached as BEAUTY_CONFIG): tabs of items with levels 0-9. */
public class BeautyConfigBean {
    public List<BeautyTabListBean> beautyTabList;

    public List<BeautyTabListBean> getBeautyTabList() { return beautyTabList; }

    public static class BeautyTabListBean {
        public String tabName;
        public int currentSelectFilterIndex;
        public List<BeautyItemBean> itemList;

        public int getCurrentSelectFilterIndex() { return currentSelectFilterIndex; }
    }

    /** type: beauty, white, ruddy or filter (which manager setter the level goes to). */
    public static class BeautyItemBean {
        public String name, type;
        public int level;
    }
}
