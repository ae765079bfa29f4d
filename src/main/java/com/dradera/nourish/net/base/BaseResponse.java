/*
 * Holds the answer to one request: the server's code and message, and the content, which
 * RequestManager sets only when the code is 200.
 */
package com.dradera.nourish.net.base;

public class BaseResponse {

    private final int code;
    private final String msg;
    private final Object content;

    public BaseResponse(int code, String msg, Object content) {
        this.code = code;
        this.msg = msg;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getContent() {
        return content;
    }
}
