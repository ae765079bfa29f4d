/*
 * Builds the request that adds a comment to a post and sends it to api/Post/addevalute. The
 * constructor takes the post id and text, reads userhome_id from the application's uid, and fixes
 * the reply-related fields; level starts at "1".
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 微喂圈新增评论
 */

public class AddevaluteRequest extends BaseRequest {

    public AddevaluteRequest(String post_id,String message) {
        this.post_id = post_id;
        // pid and back_uid are always "0" for this request, so callers cannot set them.
        this.pid = "0";
        this.back_uid = "0";
        this.message = message;
        this.userhome_id = NourishApplication.getInstance().getUid();
    }

    @FieldName("post_id")
    public String post_id;

    @FieldName("pid")
    public String pid;

    @FieldName("message")
    public String message;

    @FieldName("userhome_id")
    public String userhome_id;

    @FieldName("back_uid")
    public String back_uid;

    @FieldName("level")
    public String level = "1";

    @Override
    public String getUrl() {
        return "api/Post/addevalute";
    }
}
