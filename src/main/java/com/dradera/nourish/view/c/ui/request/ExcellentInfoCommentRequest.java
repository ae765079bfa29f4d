/*
 * Posts a comment on a health course with the caller's course id and text and the application's
 * current user id.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ExcellentInfoCommentRequest extends BaseRequest{
    @FieldName("course_id")
    public String course_id;
    @FieldName("userhome_id")
    public String userhome_id= NourishApplication.getInstance().getUid();
    @FieldName("commit")
    public String commit;

    /**
     * userhome_id is already set by its initializer before this body runs.
     */
    public ExcellentInfoCommentRequest(String course_id, String commit) {
        this.course_id = course_id;

        this.commit = commit;
    }
    @Override
    public String getUrl() {
        return "api/Zytwo/healthaddcommit";
    }
}
