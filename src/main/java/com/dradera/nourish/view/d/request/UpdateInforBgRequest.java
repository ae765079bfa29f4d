/*
 * Uploads an image for a user through api/post/personpageeditimage; it extends CommonFileRequest
 * rather than BaseRequest, and the FileBean field is annotated like a text field, so it travels
 * under the name "image".
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.CommonFileRequest;
import com.dradera.nourish.net.base.FieldName;
import com.dradera.nourish.view.b.bean.FileBean;

public class UpdateInforBgRequest extends CommonFileRequest {

    @FieldName("uid")
    public String uid;
    @FieldName("image")
    public FileBean image;

    public UpdateInforBgRequest(String uid, FileBean image) {
        this.uid = uid;
        this.image = image;
    }

    @Override
    public String getUrl() {
        return "api/post/personpageeditimage";
    }
}
