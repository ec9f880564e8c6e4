/*
 * Carries CommonBean's code and message, and declares an empty nested DatasBean.
 */
package com.spring.sunflower.bean;

public class VideoCommentReleaseBean extends CommonBean {
    public static class DatasBean {}
}
