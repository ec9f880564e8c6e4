/*
 * Response type with only the shared code and message.
 */
package com.spring.sunflower.bean;

public class FansBean extends CommonBean {}
