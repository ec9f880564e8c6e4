/*
 * Carries only CommonBean's code and message, no payload.
 */
package com.spring.sunflower.bean;

public class TaskAwardSignBean extends CommonBean {}
