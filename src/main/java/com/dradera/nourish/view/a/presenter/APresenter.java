/*
 * Connects views to the network layer for shopping, cart, collection, order, review and payment
 * calls. Each public method builds one request object and hands it to the inherited sendRequest.
 * Along with it goes the class the response content is parsed into, a flag that is true exactly
 * where the success handler expects a List, and a listener. That listener forwards the outcome to
 * the viewer passed in. Every error handler calls viewer.onFail with the response message, and
 * every success handler casts getContent() and calls the viewer's matching success method. Seven
 * calls also send the uid read from NourishApplication when the request is built: collection
 * status and update, cart add, cut and list, and order confirm and submit.
 */
package com.dradera.nourish.view.a.presenter;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.a.bean.AllEvaluateBean;
import com.dradera.nourish.view.a.bean.NewShoppingBean;
import com.dradera.nourish.view.a.bean.PaySubmit1Bean;
import com.dradera.nourish.view.a.bean.ShopStoreListBean;
import com.dradera.nourish.view.a.bean.ShoppingCartBean;
import com.dradera.nourish.view.a.bean.ShoppingDataBean;
import com.dradera.nourish.view.a.bean.WXPay;
import com.dradera.nourish.view.a.request.AddShoppingCarRequest;
import com.dradera.nourish.view.a.request.AllEvaluateRequest;
import com.dradera.nourish.view.a.request.CollectRequest;
import com.dradera.nourish.view.a.request.CutShoppingCarRequest;
import com.dradera.nourish.view.a.request.DeleteShoppingCarRequest;
import com.dradera.nourish.view.a.request.LqcouponNewRequest;
import com.dradera.nourish.view.a.request.PaySubmit1Request;
import com.dradera.nourish.view.a.request.ShopStoreListRequest;
import com.dradera.nourish.view.a.request.ShoppingCarDataRequest;
import com.dradera.nourish.view.a.request.ShoppingNewRequest;
import com.dradera.nourish.view.a.request.ShoppingRequest;
import com.dradera.nourish.view.a.request.Submit1OrderRequest;
import com.dradera.nourish.view.a.request.ToAliPayCxkRequest;
import com.dradera.nourish.view.a.request.ToAliPayRequest;
import com.dradera.nourish.view.a.request.ToKcPayRequest;
import com.dradera.nourish.view.a.request.ToSpPayRequest;
import com.dradera.nourish.view.a.request.ToWeChatRequest;
import com.dradera.nourish.view.a.request.UpdateCollectRequest;
import com.dradera.nourish.view.a.viewer.IAllEvaluateViewer;
import com.dradera.nourish.view.a.viewer.IPaySubmit1Viewer;
import com.dradera.nourish.view.a.viewer.IShoppingCarDataViewer;
import com.dradera.nourish.view.a.viewer.IShoppingNewViewer;
import com.dradera.nourish.view.a.viewer.IShoppingViewer;
import com.dradera.nourish.view.a.viewer.IWxPayViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.util.List;

public class APresenter extends BasePresenter {
    /**
     * The one shared presenter. It stays null until the first getInstance call and is then reused.
     */
    private static APresenter mInstance;

    /**
     * Creates the instance lazily on first use, and every later call returns that same object, so
     * all views share one presenter.
     */
    public static APresenter getInstance() {
        if (mInstance == null) {
            mInstance = new APresenter();
        }
        return mInstance;
    }

    /**
     * 获取商品及分类数据
     *
     * @param ids
     * @param viewer
     */
    public void getShopping(String ids, IShoppingViewer viewer) {
        // The flag is false, so the content is one ShoppingDataBean holding both goods and
        // categories rather than a list.
        sendRequest(new ShoppingRequest(ids), ShoppingDataBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // Error handlers in this class pass on only the message text. The request and the
                // rest of the response are not forwarded to the viewer.
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast relies on the content having been parsed into the class given to
                // sendRequest. If those two ever differ, a ClassCastException is thrown here
                // instead of reaching onFail.
                ShoppingDataBean bean = (ShoppingDataBean) response.getContent();
                viewer.onSuccessShoping(bean);
            }
        });

    }

    /**
     * 新超市的商品请求
     *
     * @param ids
     * @param name
     * @param viewer
     */
    public void getNewShopping(String ids, String name, IShoppingNewViewer viewer) {
        // Both ids and name are passed to the request. The reply is a single NewShoppingBean, not
        // a list.
        sendRequest(new ShoppingNewRequest(ids,name), NewShoppingBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                NewShoppingBean bean = (NewShoppingBean) response.getContent();
                viewer.onSuccessShoping(bean);

            }
        });

    }
    /**
     * 领取优惠券
     *
     * @param ids
     * @param viewer
     */
    public void getNewLqcoupon(String ids, IShoppingNewViewer viewer) {
        // Parses into NewShoppingBean just as getNewShopping does, so the same viewer type handles
        // both.
        sendRequest(new LqcouponNewRequest(ids), NewShoppingBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                NewShoppingBean bean = (NewShoppingBean) response.getContent();
                // The separate onSuccessNewLqcoupon callback is what lets the viewer tell a coupon
                // reply from a goods reply, since the bean type is the same.
                viewer.onSuccessNewLqcoupon(bean);

            }
        });

    }
    /**
     * 商品收藏状态查询
     *
     * @param ids
     * @param viewer
     */
    public void getCollect(String ids, IPublicViewer viewer) {
        // The uid is read from NourishApplication each time a request is built, not stored in the
        // presenter, so it always reflects the application's current value.
        sendRequest(new CollectRequest(NourishApplication.getInstance().getUid(), ids), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The raw String reply goes to the generic onSuccess. The viewer must interpret
                // the collection status itself.
                viewer.onSuccess((String) response.getContent());
            }
        });

    }

    /**
     * 更新商品收藏状态
     *
     * @param ids
     * @param type
     * @param viewer
     */
    public void updateCollect(String ids, String type, IPublicViewer viewer) {
        // type is passed through unchanged. Nothing here checks its value before sending.
        sendRequest(new UpdateCollectRequest(NourishApplication.getInstance().getUid(), ids, type), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Uses the same generic onSuccess as getCollect, so a viewer used for both calls
                // cannot tell the replies apart by callback alone.
                viewer.onSuccess((String) response.getContent());
            }
        });

    }

    /**
     * 添加商品到购物车
     *
     * @param ids
     * @param guige
     * @param viewer
     */
    public void addShoppingCar(String ids, String guige, IPublicViewer viewer) {
        // Adding and cutting take the same three arguments and differ only in the request class.
        // Both report the raw String through onSuccess.
        sendRequest(new AddShoppingCarRequest(NourishApplication.getInstance().getUid(), ids, guige), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });

    }

    /**
     * 减少购物车商品
     *
     * @param ids
     * @param guige
     * @param viewer
     */
    public void cutShoppingCar(String ids, String guige, IPublicViewer viewer) {
        // The viewer receives only the String reply, not an updated cart. Fresh item data comes
        // from getShoppingCarData.
        sendRequest(new CutShoppingCarRequest(NourishApplication.getInstance().getUid(), ids, guige), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });

    }

    /**
     * 获取购物车数据
     *
     * @param viewer
     */
    public void getShoppingCarData(IShoppingCarDataViewer viewer) {
        // The flag is true, and the content is cast to List<ShoppingCartBean> below, so
        // ShoppingCartBean.class here names the element type.
        sendRequest(new ShoppingCarDataRequest(NourishApplication.getInstance().getUid()), ShoppingCartBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Because of type erasure this cast is unchecked. A wrong element type would fail
                // only later, when an element is read as ShoppingCartBean.
                viewer.onSuccessShoping((List<ShoppingCartBean>) response.getContent());
            }
        });

    }

    /**
     * 删除购物车数据
     *
     * @param ids
     * @param viewer
     */
    public void deleteShoppingCar(String ids, IPublicViewer viewer) {
        // Unlike the other cart calls, no uid is sent. Only ids identifies what is removed.
        sendRequest(new DeleteShoppingCarRequest(ids), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });

    }


    /**
     * 提交订单确认页面
     *
     * @param ids
     * @param goods_id
     * @param goodsprice_id
     * @param viewer
     */
    public void confirmationOfOrder(String ids, String goods_id, String goodsprice_id, IPaySubmit1Viewer viewer) {
        // Sends the uid with ids, goods_id and goodsprice_id. submissionOrder sends these same
        // values plus the coupon, integral and address ids.
        sendRequest(new PaySubmit1Request(NourishApplication.getInstance().getUid(), ids, goods_id, goodsprice_id), PaySubmit1Bean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Same cast rule as the other single-object replies: this depends on
                // PaySubmit1Bean.class being the class given to sendRequest above.
                PaySubmit1Bean bean = (PaySubmit1Bean) response.getContent();
                viewer.onSuccessPaySubmit1(bean);
            }
        });

    }

    /**
     * 提交订单
     *
     * @param ids
     * @param mycoupon_id
     * @param integral
     * @param myaddress_id
     * @param goods_id
     * @param goodsprice_id
     * @param viewer
     */
    public void submissionOrder(String ids, String mycoupon_id, String integral, String myaddress_id, String goods_id, String goodsprice_id, IPaySubmit1Viewer viewer) {
        // The argument order must match the Submit1OrderRequest constructor: uid, ids,
        // mycoupon_id, integral, myaddress_id, goods_id, goodsprice_id. All are Strings, so
        // swapping two would still compile.
        sendRequest(new Submit1OrderRequest(NourishApplication.getInstance().getUid(), ids, mycoupon_id, integral, myaddress_id, goods_id, goodsprice_id), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The reply goes to onSuccessSubmit1Order on the same viewer type that received
                // the confirmation data, so one screen can handle both steps.
                viewer.onSuccessSubmit1Order((String) response.getContent());
            }
        });
    }

    /**
     * 全部评论
     *
     * @param goodsId
     * @param viewer
     */
    public void getAllEvaluate(String goodsId, IAllEvaluateViewer viewer) {
        // A list reply, so the flag is true, as for the cart and the store list.
        sendRequest(new AllEvaluateRequest(goodsId), AllEvaluateBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // An unchecked generic cast, as in getShoppingCarData.
                List<AllEvaluateBean> list = (List<AllEvaluateBean>) response.getContent();
                viewer.onSuccessAllEvaluate(list);
            }
        });

    }
    /**
     * 开柜支付
     *
     * @param id
     * @param type
     * @param mycoupon_id
     * @param integral
     * @param storecard_id
     * @param viewer
     */
    public void toKcPay(String id, String type,String mycoupon_id,String integral,String storecard_id, IPublicViewer viewer) {
        // Builds the same ToKcPayRequest with the same arguments as toKcWeChatPay. Here the reply
        // is kept as a String; there it is parsed into WXPay.
        sendRequest(new ToKcPayRequest(id, type,mycoupon_id,integral,storecard_id), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });

    }

    /**
     * 商品支付
     *
     * @param id
     * @param storecard_id
     * @param viewer
     */
    public void toSpPay(String id, String storecard_id, IPublicViewer viewer) {
        // Sends only id and storecard_id, without the coupon or integral arguments that toKcPay
        // takes.
        sendRequest(new ToSpPayRequest(id, storecard_id), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });

    }


    /**
     * 调用支付宝
     *
     * @param orderId
     * @param viewer
     */
    public void toAliPay(String orderId, IPublicViewer viewer) {
        // The reply is kept as a plain String and passed to the generic onSuccess.
        sendRequest(new ToAliPayRequest(orderId), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });

    }
    /**
     * 调用支付宝会员续费
     *
     * @param orderId
     * @param type
     * @param viewer
     */
    public void toAliPayCxk(String orderId, String type,IPublicViewer viewer) {
        // orderId and type are forwarded as given, and the String reply goes to onSuccess.
        sendRequest(new ToAliPayCxkRequest(orderId,type), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });

    }

    /**
     * 调用微信会员续费
     *
     * @param orderId
     * @param type
     * @param viewer
     */
    public void toWeChatPayCxk(String orderId,String type, IWxPayViewer viewer) {
        sendRequest(new ToAliPayCxkRequest(orderId,type), WXPay.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessWxPay((WXPay) response.getContent());
            }
        });

    }

    /**
     * 开柜微信支付
     *
     * @param id
     * @param type
     * @param mycoupon_id
     * @param integral
     * @param storecard_id
     * @param viewer
     */
    public void toKcWeChatPay(String id, String type,String mycoupon_id,String integral, String storecard_id,IWxPayViewer viewer) {
        // Parses the ToKcPayRequest reply as WXPay and delivers it through onSuccessWxPay rather
        // than the generic onSuccess.
        sendRequest(new ToKcPayRequest(id,type,mycoupon_id,integral,storecard_id), WXPay.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessWxPay((WXPay) response.getContent());
            }
        });

    }

    /**
     * 调用微信支付
     *
     * @param orderId
     * @param viewer
     */
    public void toWeChatPay(String orderId, IWxPayViewer viewer) {
        // Unlike toAliPay, the reply is parsed into WXPay instead of being kept as a String.
        sendRequest(new ToWeChatRequest(orderId), WXPay.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessWxPay((WXPay) response.getContent());
            }
        });

    }

    /**
     * 获取所有会员店
     *
     * @param viewer
     */
    public void toShopStoreList(IShoppingNewViewer viewer) {
        // Takes no arguments besides the viewer. The reply is a list (flag true) delivered through
        // onSuccessShopStoreList on the viewer type also used by getNewShopping.
        sendRequest(new ShopStoreListRequest(), ShopStoreListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // An unchecked generic cast, so a wrong element type would surface only when an
                // element is read.
                List<ShopStoreListBean> list = (List<ShopStoreListBean>) response.getContent();
                viewer.onSuccessShopStoreList(list);
            }
        });

    }


}
