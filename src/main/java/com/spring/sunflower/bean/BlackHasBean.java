/*
 * Carries just the shared code and message from CommonBean.
 */
package com.spring.sunflower.bean;

public class BlackHasBean extends CommonBean {}
