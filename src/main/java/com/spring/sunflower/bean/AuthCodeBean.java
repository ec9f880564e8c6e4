/*
 * Carries only the shared code and message from CommonBean.
 */
package com.spring.sunflower.bean;

public class AuthCodeBean extends CommonBean {}
