/*
 * Response holding one page of recommended anchors as a list. Each entry has cover, profile and
 * status strings, plus a list of onlineMoodV items that carry only a name.
 */
package com.spring.sunflower.bean;

import java.util.List;

public class RecommendAnchorsBean extends CommonBean {
    /**
     * Handed to showRecommendAnchors as it is, which replaces the grid on page 1 and appends to it
     * on later pages.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() { return datas; }

    public static class DatasBean {
        private String coverUrl, photo, nickname, age, sex, status, lastOnLineTimeDesc;
        private List<OnlineMoodVBean> onlineMoodV;

        public String getCoverUrl() { return coverUrl; }
        public String getPhoto() { return photo; }
        public String getNickname() { return nickname; }
        public String getAge() { return age; }
        public String getSex() { return sex; }
        public String getStatus() { return status; }
        public String getLastOnLineTimeDesc() { return lastOnLineTimeDesc; }
        public List<OnlineMoodVBean> getOnlineMoodV() { return onlineMoodV; }

        public static class OnlineMoodVBean {
            private String name;

            public String getName() { return name; }
        }
    }
}
