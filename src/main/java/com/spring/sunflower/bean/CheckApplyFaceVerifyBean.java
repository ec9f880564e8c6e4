/*
 * Response type carrying only CommonBean's code and message fields.
 */
package com.spring.sunflower.bean;

public class CheckApplyFaceVerifyBean extends CommonBean {}
