/*
 * Response type carrying only CommonBean's code and message.
 */
package com.spring.sunflower.bean;

public class NewGiftBagBean extends CommonBean {}
