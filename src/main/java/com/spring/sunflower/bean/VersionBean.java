/*
 * Response type holding just CommonBean's code and message.
 */
package com.spring.sunflower.bean;

public class VersionBean extends CommonBean {}
