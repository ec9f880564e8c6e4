/*
 * Response type with only CommonBean's code and message fields.
 */
package com.spring.sunflower.bean;

public class BalanceBean extends CommonBean {}
