/*
 * Lets a view receive a failed response with its code and message.
 */
package com.dradera.nourish.net.base;

public interface BaseViewer {
    void onError(BaseResponse response);
}
