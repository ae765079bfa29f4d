/*
 * Queries api/Post/dr_lst with a name, an is_gz flag and the application's uid, all fixed in the
 * constructor. InvitationRequest1 carries the same three fields to the same endpoint.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class InvitationRequest extends BaseRequest {
    public InvitationRequest( String name,String is_gz ) {
        this.name = name;
        this.userhome_id = NourishApplication.getInstance().getUid();
        this.is_gz = is_gz;
    }

    @FieldName("is_gz")
    public String is_gz;

    @FieldName("name")
    public String name;

    @FieldName("userhome_id")
    public String userhome_id;
    @Override
    public String getUrl() {
        return "api/Post/dr_lst";
    }
}
