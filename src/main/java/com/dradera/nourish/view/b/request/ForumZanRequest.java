/*
 * Targets api/Post/postcommitzan with a comment id and the application's uid.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ForumZanRequest extends BaseRequest {

    public ForumZanRequest(String postcomment_id,String type) {
        this.postcomment_id = postcomment_id;
        // The uid is taken from the application when the object is constructed, not when the
        // request is sent.
        this.userhome_id = NourishApplication.getInstance().getUid();
    }

    @FieldName("postcomment_id")
    public String postcomment_id;

    @FieldName("userhome_id")
    public String userhome_id;

    @Override
    public String getUrl() {
        return "api/Post/postcommitzan";
    }
}
