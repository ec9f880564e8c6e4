/*
 * Response type holding only the shared code and message.
 */
package com.spring.sunflower.bean;

public class LiveAcceptChatBean extends CommonBean {}
