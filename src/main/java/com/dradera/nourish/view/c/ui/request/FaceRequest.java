/*
 * Sends one image, held as a string, to the face path; no user id is attached.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class FaceRequest extends BaseRequest{
    @FieldName("image")
    public String image;

    public FaceRequest(String image) {
        this.image = image;
    }

    @Override
    public String getUrl() {
        return "api/face/index";
    }
}
