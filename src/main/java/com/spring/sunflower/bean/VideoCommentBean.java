/*
 * Response with the shared code and message, plus an empty nested DatasBean.
 */
package com.spring.sunflower.bean;

public class VideoCommentBean extends CommonBean {
    public static class DatasBean {}
}
