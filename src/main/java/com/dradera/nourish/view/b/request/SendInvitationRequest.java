/*
 * Builds the post-saving request sent to api/Post/add. Unlike the other requests here, it extends
 * CommonFileRequest and carries a list of FileBean files next to its text fields. Every value,
 * including the uid, comes from the caller rather than from the application.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.net.base.CommonFileRequest;
import com.dradera.nourish.net.base.FieldName;
import com.dradera.nourish.view.b.bean.FileBean;

import java.util.List;

public class SendInvitationRequest extends CommonFileRequest {

    /**
     * Parameters are stored unchanged; the files list is kept by reference, so changing it before
     * sending changes what is sent.
     */
    public SendInvitationRequest(String uid,String isfb,String postcate_id,String posttalk_ids,String id,String name,String message,String delete_ids, List<FileBean> files) {
        this.uid = uid;
        this.isfb = isfb;
        this.postcate_id = postcate_id;
        this.id = id;
        this.name = name;
        this.message = message;
        this.delete_ids = delete_ids;
        this.files = files;
        this.posttalk_ids = posttalk_ids;

    }

    @FieldName("uid")
    public String uid;

    @FieldName("isfb")
    public String isfb;

    @FieldName("postcate_id")
    public String postcate_id;

    @FieldName("posttalk_ids")
    public String posttalk_ids;

    @FieldName("id")
    public String id;

    @FieldName("name")
    public String name;

    @FieldName("message")
    public String message;

    @FieldName("delete_ids")
    public String delete_ids;

    @FieldName("files")
    public List<FileBean> files;

    @Override
    public String getUrl() {
        return "api/Post/add";
    }
}
