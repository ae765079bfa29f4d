/*
 * Callbacks for a failure message, a UserHomeBean delivered through onSuccessDiscount, and a
 * follow success that carries an id string.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.UserHomeBean;

public interface IUserHomeViewer {
    void onFail(String msg);

    void onSuccessDiscount(UserHomeBean userHomeBean);
    void onSuccessFollow(String id);
}
