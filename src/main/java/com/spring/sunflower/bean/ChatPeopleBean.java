/*
 * Response with CommonBean's code and message, plus an empty nested DatasBean.
 */
package com.spring.sunflower.bean;

public class ChatPeopleBean extends CommonBean {
    public static class DatasBean {}
}
