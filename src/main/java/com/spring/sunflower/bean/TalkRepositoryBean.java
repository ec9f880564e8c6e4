/*
 * Response with just CommonBean's code and message fields.
 */
package com.spring.sunflower.bean;

public class TalkRepositoryBean extends CommonBean {}
