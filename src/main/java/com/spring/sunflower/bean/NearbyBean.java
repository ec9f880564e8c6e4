/*
 * Response holding a list of nearby entries with photo, nickname, age, city, signature and
 * liveType strings.
 */
package com.spring.sunflower.bean;

import java.util.List;

public class NearbyBean extends CommonBean {
    /**
     * NearbyPresenter treats a null or empty list here as nothing to show and switches the page to
     * its empty view.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() { return datas; }

    public static class DatasBean {
        private String photo, nickname, age, city, signature, liveType;

        public String getPhoto() { return photo; }
        public String getNickname() { return nickname; }
        public String getAge() { return age; }
        public String getCity() { return city; }
        public String getSignature() { return signature; }
        public String getLiveType() { return liveType; }
    }
}
