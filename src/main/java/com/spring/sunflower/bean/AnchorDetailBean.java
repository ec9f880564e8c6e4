/*
 * Response holding a single member detail. It has profile strings, counts and money kept as
 * strings, and a verifyVO object with a photo and a verification flag.
 */
package com.spring.sunflower.bean;

public class AnchorDetailBean extends CommonBean {
    private DatasBean datas;

    public DatasBean getDatas() { return datas; }

    public static class DatasBean {
        /**
         * Counts and money arrive as strings, so they need parsing before any arithmetic.
         */
        private String id, nickname, photo, signature, fans, favorite, money, mobile;
        private VerifyVOBean verifyVO;

        public String getId() { return id; }
        public String getNickname() { return nickname; }
        public String getPhoto() { return photo; }
        public String getSignature() { return signature; }
        public String getFans() { return fans; }
        public String getFavorite() { return favorite; }
        public String getMoney() { return money; }
        public String getMobile() { return mobile; }
        public VerifyVOBean getVerifyVO() { return verifyVO; }

        public static class VerifyVOBean {
            private String photo;
            /**
             * Boxed Boolean, so it can be null, and unboxing a null into boolean would throw
             * NullPointerException.
             */
            private Boolean photoHasVerify;

            public String getPhoto() { return photo; }
            public Boolean getPhotoHasVerify() { return photoHasVerify; }
        }
    }
}
