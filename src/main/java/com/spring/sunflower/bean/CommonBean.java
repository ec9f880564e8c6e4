package com.spring.sunflower.bean;

/** Common response shape: code 200 is success. */
public class CommonBean {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return code == 200; }
}
