/*
 * Carries only CommonBean's code and message, with no payload.
 */
package com.spring.sunflower.bean;

public class HelloBean extends CommonBean {}
