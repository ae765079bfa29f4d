/*
 * Gives subclasses one way to send a request through the shared RequestManager; the shorter form
 * asks for a single object rather than a list.
 */
package com.dradera.nourish.net.base;

public abstract class BasePresenter {

    protected void sendRequest(BaseRequest request, Class<?> clazz, OnRequestListener listener) {
        sendRequest(request, clazz, false, listener);
    }

    protected void sendRequest(BaseRequest request, Class<?> clazz, boolean isList, OnRequestListener listener) {
        RequestManager.getInstance().send(request, clazz, isList, listener);
    }
}
