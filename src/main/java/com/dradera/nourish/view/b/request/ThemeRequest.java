/*
 * Calls api/post/posttalk with no fields of its own.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.net.base.BaseRequest;

public class ThemeRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/post/posttalk";
    }
}
