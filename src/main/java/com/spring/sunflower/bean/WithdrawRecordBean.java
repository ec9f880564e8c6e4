/*
 * Response type with only CommonBean's code and message.
 */
package com.spring.sunflower.bean;

public class WithdrawRecordBean extends CommonBean {}
