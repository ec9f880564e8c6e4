/*
 * Carries just the shared code and message, with no payload.
 */
package com.spring.sunflower.bean;

public class PhotoListBean extends CommonBean {}
