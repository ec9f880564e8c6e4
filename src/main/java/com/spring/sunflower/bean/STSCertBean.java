/*
 * Response type holding only CommonBean's code and message.
 */
package com.spring.sunflower.bean;

public class STSCertBean extends CommonBean {}
