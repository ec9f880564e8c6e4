/*
 * Response with only the shared code and message fields.
 */
package com.spring.sunflower.bean;

public class UserInfoUpdateBean extends CommonBean {}
