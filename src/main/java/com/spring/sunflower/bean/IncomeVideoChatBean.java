/*
 * Response holding only the shared code and message fields.
 */
package com.spring.sunflower.bean;

public class IncomeVideoChatBean extends CommonBean {}
