/*
 * Carries only CommonBean's code and message, with nothing else.
 */
package com.spring.sunflower.bean;

public class UserAuthBean extends CommonBean {}
