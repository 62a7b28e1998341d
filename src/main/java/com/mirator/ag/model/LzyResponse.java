package com.mirator.ag.model;

/**
 * The envelope of every /app/ answer: code 0 and info, or a refusal code and msg.
 */
public class LzyResponse<T> {
    public int code;
    public String msg;
    public T info;
}
