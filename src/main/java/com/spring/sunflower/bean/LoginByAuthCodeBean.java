/*
 * Response holding one object with token, memberId, nickname, mobile and loginStatus, all kept as
 * strings alongside CommonBean's code and message.
 */
package com.spring.sunflower.bean;

public class LoginByAuthCodeBean extends CommonBean {
    private DatasBean datas;

    public DatasBean getDatas() { return datas; }

    public static class DatasBean {
        private String token, memberId, nickname, mobile, loginStatus;

        public String getToken() { return token; }
        public String getMemberId() { return memberId; }
        public String getNickname() { return nickname; }
        public String getMobile() { return mobile; }
        public String getLoginStatus() { return loginStatus; }
    }
}
