/*
 * Search result item with all of ShoppingGoodsBean and nothing added.
 */
package com.dradera.nourish.view.c.ui.bean;

import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;

public class SearchBean extends ShoppingGoodsBean {
}
