/*
 * Response type with just the shared code and message.
 */
package com.spring.sunflower.bean;

public class IncomeChatBean extends CommonBean {}
