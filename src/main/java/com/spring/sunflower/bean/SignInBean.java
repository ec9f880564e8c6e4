/*
 * Carries only the shared code and message, nothing more.
 */
package com.spring.sunflower.bean;

public class SignInBean extends CommonBean {}
