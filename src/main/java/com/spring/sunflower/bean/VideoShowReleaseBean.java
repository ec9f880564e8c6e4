/*
 * Response type with just CommonBean's code and message.
 */
package com.spring.sunflower.bean;

public class VideoShowReleaseBean extends CommonBean {}
