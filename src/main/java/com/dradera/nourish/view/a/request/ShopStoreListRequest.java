/*
 * Carries no fields at all; only getUrl matters, returning the relative path api/Shop/storelist.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;

/**
 * 商品列表
 *
 */
public class ShopStoreListRequest extends BaseRequest {
    public ShopStoreListRequest () {
    }

    @Override
    public String getUrl() {
        return "api/Shop/storelist";
    }
}
