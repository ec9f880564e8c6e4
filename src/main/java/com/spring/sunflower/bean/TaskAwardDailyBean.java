/*
 * Response type carrying only the shared code and message.
 */
package com.spring.sunflower.bean;

public class TaskAwardDailyBean extends CommonBean {}
