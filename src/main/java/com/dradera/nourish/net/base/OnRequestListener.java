/*
 * Receives each request's outcome on the main thread, along with the request itself.
 */
package com.dradera.nourish.net.base;

public interface OnRequestListener {
    void onRequestSuccessful(BaseRequest request, BaseResponse response);

    void onRequestError(BaseRequest request, BaseResponse response);
}
