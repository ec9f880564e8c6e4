/*
 * Response type carrying only CommonBean's code and message, no payload.
 */
package com.spring.sunflower.bean;

public class BillListBean extends CommonBean {}
