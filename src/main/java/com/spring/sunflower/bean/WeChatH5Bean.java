/*
 * Carries only CommonBean's code and message, no payload.
 */
package com.spring.sunflower.bean;

public class WeChatH5Bean extends CommonBean {}
