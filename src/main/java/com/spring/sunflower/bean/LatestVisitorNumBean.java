/*
 * Response with only CommonBean's code and message fields.
 */
package com.spring.sunflower.bean;

public class LatestVisitorNumBean extends CommonBean {}
