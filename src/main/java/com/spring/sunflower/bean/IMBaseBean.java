package com.spring.sunflower.bean;

/** An IM message: its type and its payload. */
public class IMBaseBean<T> {
    private String type;
    private T data;

    public String getType() { return type; }
    public T getData() { return data; }
}
