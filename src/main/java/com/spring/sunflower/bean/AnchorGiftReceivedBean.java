/*
 * Response with just CommonBean's code and message, nothing more.
 */
package com.spring.sunflower.bean;

public class AnchorGiftReceivedBean extends CommonBean {}
