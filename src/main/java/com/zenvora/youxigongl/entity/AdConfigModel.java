/*
 * Holds a server reply for ad settings: a status code, a message and a map of string settings.
 */
package com.zenvora.youxigongl.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Reply status codes meant to be compared with getCode().
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
    private int code;
    private String msg;
    /**
     * The settings as string keys and string values. It is null until set.
     */
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
