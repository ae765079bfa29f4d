/*
 * An id and name pair that adds nothing to ShoppingTypeBean.
 */
package com.dradera.nourish.view.c.bean;

import com.dradera.nourish.view.a.bean.ShoppingTypeBean;

public class TMBean extends ShoppingTypeBean {
}
