/*
 * Response holding only CommonBean's code and message fields.
 */
package com.spring.sunflower.bean;

public class TaskBean extends CommonBean {}
