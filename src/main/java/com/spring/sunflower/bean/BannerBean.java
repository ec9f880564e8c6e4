/*
 * Response holding a list of banners, each with bannerName, bannerUrl and jumpUrl strings.
 * HomePresenter passes the list straight to the view.
 */
package com.spring.sunflower.bean;

import java.util.List;

public class BannerBean extends CommonBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() { return datas; }

    public static class DatasBean {
        private String bannerName, bannerUrl, jumpUrl;

        public String getBannerName() { return bannerName; }
        public String getBannerUrl() { return bannerUrl; }
        public String getJumpUrl() { return jumpUrl; }
    }
}
