/*
 * success is the server's own verdict, apart from the HTTP status that CommCallBack checks.
 */
package com.zenvarix.sjsy.base;

/**
 * Every server answer: whether it succeeded, its message and its payload.
 */
public class BaseResponse<T> {
    public boolean success;
    public String msg;
    public T obj;
}
