/*
 * Carries only CommonBean's code and message, no extra fields.
 */
package com.spring.sunflower.bean;

public class LiveApplyChatBean extends CommonBean {}
