/*
 * Shared code and message, plus an empty nested DatasBean type.
 */
package com.spring.sunflower.bean;

public class VideoSubCommentReleaseBean extends CommonBean {
    public static class DatasBean {}
}
