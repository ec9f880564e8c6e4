/*
 * Carries only CommonBean's code and message, nothing else.
 */
package com.spring.sunflower.bean;

public class IncomeGiftBean extends CommonBean {}
