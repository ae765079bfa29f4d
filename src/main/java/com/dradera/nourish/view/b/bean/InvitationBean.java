package com.dradera.nourish.view.b.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * A post entry that also serves as a picker row, because getPickerViewText returns its name for
 * the picker to show. Being Serializable, it and its nested TalkBean list can be put into Bundles.
 */
public class InvitationBean implements Serializable, IPickerViewData {
    private String avatar;
    private String id;
    private String image;
    private String name;
    private String post_id;
    private List<TalkBean> talk;
    /**
     * These four fields are public and mutable, unlike the getter-only fields above, so other code
     * can write them directly.
     */
    public String post_name;
    public String commentnum;
    public String zannum;
    public String is_guanzhu;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPost_id() {
        return post_id;
    }

    public List<TalkBean> getTalk() {
        return talk;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Must stay Serializable; otherwise serializing the outer bean fails whenever talk holds
     * entries.
     */
    public static class TalkBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
