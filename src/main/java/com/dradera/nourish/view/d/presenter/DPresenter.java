/*
 * Sends server requests on behalf of the screens in the d view package and a few login views,
 * through one shared presenter. Each public method builds a request object, usually with the
 * current uid read from NourishApplication, and passes it to the inherited sendRequest. Along with
 * it go the class the content should be parsed as, an optional boolean and an anonymous
 * OnRequestListener. Where that boolean is true the success handler casts the content to a List;
 * where it is false or left out, to a single object. Errors always reach the viewer's onFail with
 * the response message, successes a viewer-specific callback, and no method stores anything
 * between calls.
 */
package com.dradera.nourish.view.d.presenter;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.ThemeBean;
import com.dradera.nourish.view.b.request.FollowRequest;
import com.dradera.nourish.view.b.request.TopicNewRequest;
import com.dradera.nourish.view.d.bean.AddressBean;
import com.dradera.nourish.view.d.bean.BrowseBean;
import com.dradera.nourish.view.d.bean.DepodtitInfoBean;
import com.dradera.nourish.view.d.bean.DepostitBean;
import com.dradera.nourish.view.d.bean.DiscountBean;
import com.dradera.nourish.view.d.bean.MyInforBean;
import com.dradera.nourish.view.d.bean.MyIntegralBean;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.view.d.bean.NotifyDataBean;
import com.dradera.nourish.view.d.bean.NotifyListBean;
import com.dradera.nourish.view.d.bean.NotifyPereiceListBean;
import com.dradera.nourish.view.d.bean.OrderBean;
import com.dradera.nourish.view.d.bean.OrderDetailsBean;
import com.dradera.nourish.view.d.bean.PersonBean;
import com.dradera.nourish.view.d.bean.QQBean;
import com.dradera.nourish.view.d.bean.UserHomeBean;
import com.dradera.nourish.view.d.bean.YouHuiBean;
import com.dradera.nourish.view.d.request.AboutusRequest;
import com.dradera.nourish.view.d.request.Address2Request;
import com.dradera.nourish.view.d.request.AddressRequest;
import com.dradera.nourish.view.d.request.BrowseDeteleRequest;
import com.dradera.nourish.view.d.request.BrowseRequest;
import com.dradera.nourish.view.d.request.CancelsOrderRequest;
import com.dradera.nourish.view.d.request.ChagePhoneRequest;
import com.dradera.nourish.view.d.request.ConfirmsEvaluateRequest;
import com.dradera.nourish.view.d.request.ConfirmsOrderRequest;
import com.dradera.nourish.view.d.request.DCardInfoRequest;
import com.dradera.nourish.view.d.request.DCardRequest;
import com.dradera.nourish.view.d.request.DLqCardRequest;
import com.dradera.nourish.view.d.request.DeletesAddressRequest;
import com.dradera.nourish.view.d.request.DeletesOrderRequest;
import com.dradera.nourish.view.d.request.DiscountRequest;
import com.dradera.nourish.view.d.request.GzPericeRequest;
import com.dradera.nourish.view.d.request.IntegralRuleRequest;
import com.dradera.nourish.view.d.request.LqDiscountRequest;
import com.dradera.nourish.view.d.request.MyInforRequest;
import com.dradera.nourish.view.d.request.MyIntegralRequest;
import com.dradera.nourish.view.d.request.NotesRequest;
import com.dradera.nourish.view.d.request.NotifyAssetsRequest;
import com.dradera.nourish.view.d.request.NotifyOrderRequest;
import com.dradera.nourish.view.d.request.NotifyPericeRequest;
import com.dradera.nourish.view.d.request.NotifyRequest;
import com.dradera.nourish.view.d.request.NotifyServiceRequest;
import com.dradera.nourish.view.d.request.OrderDetailsRequest;
import com.dradera.nourish.view.d.request.OrderRequest;
import com.dradera.nourish.view.d.request.PersonCenterRequest;
import com.dradera.nourish.view.d.request.ProposalRequest;
import com.dradera.nourish.view.d.request.SetPasswRequest;
import com.dradera.nourish.view.d.request.SmloginRequest;
import com.dradera.nourish.view.d.request.UpdateFollowRequest;
import com.dradera.nourish.view.d.request.UpdateInforBgRequest;
import com.dradera.nourish.view.d.request.UpdateInforRequest;
import com.dradera.nourish.view.d.request.UpdateInforRequest1;
import com.dradera.nourish.view.d.request.UserHomeRequest;
import com.dradera.nourish.view.d.request.WXQQBingRequest;
import com.dradera.nourish.view.d.viewer.BrowseViewer;
import com.dradera.nourish.view.d.viewer.IAddressViewer;
import com.dradera.nourish.view.d.viewer.IChangePhoneViewer;
import com.dradera.nourish.view.d.viewer.IDiscountViewer;
import com.dradera.nourish.view.d.viewer.IFollowViewer;
import com.dradera.nourish.view.d.viewer.IMyInforViewer;
import com.dradera.nourish.view.d.viewer.IMyIntegralViewer;
import com.dradera.nourish.view.d.viewer.INotifyDataViewer;
import com.dradera.nourish.view.d.viewer.INotifyListViewer;
import com.dradera.nourish.view.d.viewer.IOrderDetailsViewer;
import com.dradera.nourish.view.d.viewer.IOrderViewer;
import com.dradera.nourish.view.d.viewer.IPersonViewer;
import com.dradera.nourish.view.d.viewer.ISetPasswViewer;
import com.dradera.nourish.view.d.viewer.IUserHomeViewer;
import com.dradera.nourish.view.d.viewer.IwxqqbangViewer;
import com.dradera.nourish.view.d.viewer.NotesViewer;
import com.dradera.nourish.view.login.viewer.DCardViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.util.List;

/**
 * Every method is void, so results come back only through the viewer argument once the listener
 * fires, never as return values.
 */
public class DPresenter extends BasePresenter {
    /**
     * The one shared instance, created on the first getInstance call; nothing in this class clears
     * it afterwards.
     */
    private static DPresenter mInstance;

    public static DPresenter getInstance() {
        // Builds the presenter on first use only; later calls return the same object, so every
        // screen shares one presenter.
        if (mInstance == null) {
            mInstance = new DPresenter();
        }
        return mInstance;
    }

    //获取地址列表
    public void getAddress(final IAddressViewer viewer) {
        // Requests the current user's address list; the true flag pairs with the List<AddressBean>
        // cast below. The viewer parameter is final so the anonymous listener can still reach it
        // when the response arrives.
        sendRequest(new AddressRequest(NourishApplication.getInstance().getUid()), AddressBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                // Failure path used by every method here: only the server message is passed on, so
                // the viewer never sees the request or response objects.
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                // This List cast is unchecked; because of generic erasure a mismatch between
                // AddressBean.class above and the element type here shows up only when an element
                // is read, not at the cast, so change both together.
                viewer.onSuccessAddress((List<AddressBean>) baseResponse.getContent());
            }
        });
    }

    //设置个人地址
    public void setAddress(String id, String name, String phone, String area, String address, String ismoren, final IPublicViewer viewer) {
        // Sends the address fields with the current uid; id and ismoren are passed through
        // unchanged, and the reply is taken as a plain String and forwarded to onSuccess.
        sendRequest(new Address2Request(NourishApplication.getInstance().getUid(), id, name, phone, area, address, ismoren), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    public void getDiscount(String goods_id, String order_price, final IDiscountViewer viewer) {
        // Constructor order is goods_id, uid, order_price; all three are strings, so swapping two
        // would compile but send wrong values. The result is a list because the flag is true.
        sendRequest(new DiscountRequest(goods_id, NourishApplication.getInstance().getUid(), order_price), DiscountBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessDiscount((List<DiscountBean>) baseResponse.getContent());
            }
        });
    }

    public void getLqDiscount( String order_price, final IDiscountViewer viewer) {
        // Reports to onSuccessLqDiscount, a separate callback on the same IDiscountViewer, so a
        // screen using both this and getDiscount can tell this String reply apart from the
        // discount list.
        sendRequest(new LqDiscountRequest(NourishApplication.getInstance().getUid(), order_price), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessLqDiscount((String) baseResponse.getContent());
            }
        });
    }

    public void getOrderDetails(String orderId, final IOrderDetailsViewer viewer) {
        // Looks up one order by its id alone; unlike the list calls it sends no uid, and the
        // content is a single OrderDetailsBean because the flag is false.
        sendRequest(new OrderDetailsRequest(orderId), OrderDetailsBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessOrderDetails((OrderDetailsBean) baseResponse.getContent());
            }
        });
    }

    //个人中心订单/筛选
    public void getOrderList(String orderType, final IOrderViewer viewer) {
        // Loads the user's orders for one orderType; this and getOrderSearchList both report to
        // onSuccessOrder, so the viewer shows filtered and searched results through the same path.
        sendRequest(new OrderRequest(NourishApplication.getInstance().getUid(), orderType), OrderBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessOrder((List<OrderBean>) baseResponse.getContent());
            }
        });
    }

    //查询订单
    public void getOrderSearchList(String searchOrder, final IOrderViewer viewer) {
        // Uses the three-argument OrderRequest with an empty string in the order-type slot and the
        // search text after it; parsing and delivery are the same as in getOrderList.
        sendRequest(new OrderRequest(NourishApplication.getInstance().getUid(), "", searchOrder), OrderBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessOrder((List<OrderBean>) baseResponse.getContent());
            }
        });
    }

    //我的关注/筛选列表
    public void getFollowList(final IFollowViewer viewer) {
        // FollowRequest and FollowBean come from the b view package and are reused here; the
        // content is a list because the flag is true.
        sendRequest(new FollowRequest(NourishApplication.getInstance().getUid()), FollowBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessFollow((List<FollowBean>) baseResponse.getContent());
            }
        });
    }

    //获取话题
    public void getTopicList(final IFollowViewer viewer) {
        // Shares IFollowViewer with getFollowList but reports through onSuccessTopic, so one
        // screen can request both and route each list separately.
        sendRequest(new TopicNewRequest(NourishApplication.getInstance().getUid()), ThemeBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessTopic((List<ThemeBean>) baseResponse.getContent());
            }
        });
    }

    //请求用户信息
    public void getUserHome(String mId, final IUserHomeViewer viewer) {
        // Sends both the current uid and mId; the single UserHomeBean is delivered through the
        // callback named onSuccessDiscount on IUserHomeViewer.
        sendRequest(new UserHomeRequest(NourishApplication.getInstance().getUid(), mId), UserHomeBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessDiscount((UserHomeBean) baseResponse.getContent());
            }
        });
    }

    //个人中心
    public void getPersonCenter(final IPersonViewer viewer) {
        // One PersonBean for the current user; as with getUserHome, the result goes through the
        // viewer's onSuccessDiscount callback.
        sendRequest(new PersonCenterRequest(NourishApplication.getInstance().getUid()), PersonBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessDiscount((PersonBean) baseResponse.getContent());
            }
        });
    }

    //更改个人信息
    public void updateUserHome(String name, String brief, String sex, String birthday, String house,
                               String email, String tizhi, FileBean avatar, final IPublicViewer viewer) {
        // Sends the profile fields plus the avatar as a FileBean; updateUserHome1 below sends the
        // same fields with the avatar as a String, so callers pick the variant by the avatar form
        // they hold.
        sendRequest(new UpdateInforRequest(NourishApplication.getInstance().getUid(), name,
                brief, sex, birthday, house, email, tizhi, avatar), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //更改个人信息1
    public void updateUserHome1(String name, String brief, String sex, String birthday, String house,
                                String email, String tizhi, String avatar, final IPublicViewer viewer) {
        // Same argument order as updateUserHome: uid, name, brief, sex, birthday, house, email,
        // tizhi, avatar. All of them are strings here, so the compiler cannot catch a misordered
        // argument.
        sendRequest(new UpdateInforRequest1(NourishApplication.getInstance().getUid(), name,
                brief, sex, birthday, house, email, tizhi, avatar), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }
    //更改背景图
    public void updateUserHomeBg(FileBean imgbg, final IPublicViewer viewer) {
        // Sends only the uid and the imgbg FileBean; the String reply goes to onSuccess, as with
        // the other profile updates.
        sendRequest(new UpdateInforBgRequest(NourishApplication.getInstance().getUid(),
                imgbg), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //更改关注状态
    public void updateFollow(String mId, String type, final IUserHomeViewer viewer) {
        // Sends the uid, mId and type, and returns the String reply through onSuccessFollow on
        // IUserHomeViewer, the same viewer getUserHome feeds.
        sendRequest(new UpdateFollowRequest(NourishApplication.getInstance().getUid(), mId, type), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessFollow((String) baseResponse.getContent());
            }
        });
    }

    //获取个人资料
    public void getMyInfor(final IMyInforViewer viewer) {
        // A single MyInforBean for the current user, delivered to onSuccessMyInfor; the same
        // viewer type also receives the outcome of SmloginRequest.
        sendRequest(new MyInforRequest(NourishApplication.getInstance().getUid()), MyInforBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessMyInfor((MyInforBean) baseResponse.getContent());
            }
        });
    }

    //笔记
    public void getNotes(final NotesViewer viewer, String page, String page_count) {
        // Uses the sendRequest overload without the flag, and the handler casts the content to a
        // single NotesBean; page and page_count follow the uid as strings, in that order.
        sendRequest(new NotesRequest(NourishApplication.getInstance().getUid(), page, page_count), NotesBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessNotes((NotesBean) baseResponse.getContent());
            }
        });
    }

    //浏览记录
    public void getBrowse(final BrowseViewer viewer, String page, String page_count) {
        // Paged like the notes calls, but with the flag set to true, so the content arrives as a
        // List<BrowseBean> rather than one wrapping bean.
        sendRequest(new BrowseRequest(NourishApplication.getInstance().getUid(), page, page_count), BrowseBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessBrowse((List<BrowseBean>) baseResponse.getContent());
            }
        });
    }

    //清空浏览记录
    public void getBrowseDelete(final BrowseViewer viewer) {
        // The reply is parsed with NotesBean.class and handed to onSuccessBrowseDelete as a
        // NotesBean, so the class argument and the cast must change together.
        sendRequest(new BrowseDeteleRequest(NourishApplication.getInstance().getUid()), NotesBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessBrowseDelete((NotesBean) baseResponse.getContent());
            }
        });
    }

    public void getNotes1(final NotesViewer viewer, String page, String page_count) {
        // Same request as getNotes, but the result goes to onSuccessNotes1, so the viewer can
        // handle this load apart from the others.
        sendRequest(new NotesRequest(NourishApplication.getInstance().getUid(), page, page_count), NotesBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessNotes1((NotesBean) baseResponse.getContent());
            }
        });
    }

    public void getNotes2(final NotesViewer viewer, String page, String page_count) {
        // Sends the same NotesRequest and reports to the same onSuccessNotes callback as getNotes,
        // so the viewer cannot tell the two apart by callback.
        sendRequest(new NotesRequest(NourishApplication.getInstance().getUid(), page, page_count), NotesBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessNotes((NotesBean) baseResponse.getContent());
            }
        });
    }

    public void getNotes3(final NotesViewer viewer, String page, String page_count) {
        // Only the callback, onSuccessNotes3, distinguishes this call from getNotes.
        sendRequest(new NotesRequest(NourishApplication.getInstance().getUid(), page, page_count), NotesBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessNotes3((NotesBean) baseResponse.getContent());
            }
        });
    }

    //订单取消
    public void orderCancels(String orderId, final IPublicViewer viewer) {
        // The order actions from here to evaluateConfirms send the order id plus at most one extra
        // value, with no uid, and forward the String reply to onSuccess.
        sendRequest(new CancelsOrderRequest(orderId), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //订单删除
    public void orderDeletes(String orderId, final IPublicViewer viewer) {
        // Cancel, delete, confirm and evaluate all report to IPublicViewer.onSuccess, so a viewer
        // that issues more than one must track which it sent in order to read the reply.
        sendRequest(new DeletesOrderRequest(orderId), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //订单状态确认
    public void orderConfirms(String orderId, String status, final IPublicViewer viewer) {
        // status is passed through unchanged; this code puts no limit on its values.
        sendRequest(new ConfirmsOrderRequest(orderId, status), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //订单评价
    public void evaluateConfirms(String orderId, String pingjia, final IPublicViewer viewer) {
        // pingjia is sent with the order id as given; no length or emptiness check happens here.
        sendRequest(new ConfirmsEvaluateRequest(orderId, pingjia), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //消息中心
    public void getNotify(final INotifyDataViewer viewer) {
        // Loads the message-center data as one NotifyDataBean, while the notify calls below return
        // lists.
        sendRequest(new NotifyRequest(NourishApplication.getInstance().getUid()), NotifyDataBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessNotify((NotifyDataBean) baseResponse.getContent());
            }
        });
    }

    //订单消息
    public void getNotifyOrder(final INotifyListViewer viewer) {
        // A List<NotifyListBean> delivered to onSuccessNotify; getNotifyAssets uses the same bean
        // and callback, so the viewer receives both lists through one entry point.
        sendRequest(new NotifyOrderRequest(NourishApplication.getInstance().getUid()), NotifyListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessNotify((List<NotifyListBean>) baseResponse.getContent());
            }
        });
    }

    //关注消息
    public void getNotifyPerfect(final INotifyListViewer viewer) {
        // Uses GzPericeRequest and NotifyPereiceListBean, a different bean from the order and
        // asset messages, with its own callback onSuccessNotifyPerfect.
        sendRequest(new GzPericeRequest(NourishApplication.getInstance().getUid()), NotifyPereiceListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessNotifyPerfect((List<NotifyPereiceListBean>) baseResponse.getContent());
            }

        });
    }

    //优惠活动
    public void getGuPerfect(final INotifyListViewer viewer) {
        // A list parsed as YouHuiBean and passed to onSuccessGuPerfect.
        sendRequest(new NotifyPericeRequest(NourishApplication.getInstance().getUid()), YouHuiBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessGuPerfect((List<YouHuiBean>) baseResponse.getContent());
            }
        });
    }

    //服务优惠
    public void getFuPerfect(final INotifyListViewer viewer) {
        // Differs from getGuPerfect only in using NotifyServiceRequest; it reports to the same
        // onSuccessGuPerfect callback, so the viewer cannot tell the two lists apart by callback.
        sendRequest(new NotifyServiceRequest(NourishApplication.getInstance().getUid()), YouHuiBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessGuPerfect((List<YouHuiBean>) baseResponse.getContent());
            }
        });
    }

    //资产消息
    public void getNotifyAssets(final INotifyListViewer viewer) {
        // Same parse class and callback as getNotifyOrder; only the request type differs.
        sendRequest(new NotifyAssetsRequest(NourishApplication.getInstance().getUid()), NotifyListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessNotify((List<NotifyListBean>) baseResponse.getContent());
            }
        });
    }

    //我的积分
    public void getMyIntegral(String type, final IMyIntegralViewer viewer) {
        // Sends the uid with the type argument and expects one MyIntegralBean, not a list, because
        // the flag is false.
        sendRequest(new MyIntegralRequest(NourishApplication.getInstance().getUid(), type), MyIntegralBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessMyIntegral((MyIntegralBean) baseResponse.getContent());
            }
        });
    }

    //意见反馈
    public void toProposal(String str, final IPublicViewer viewer) {
        // Submits the text str with the uid; the server's String reply is forwarded to onSuccess
        // untouched.
        sendRequest(new ProposalRequest(NourishApplication.getInstance().getUid(), str), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //关于我们
    public void getAboutus(final IPublicViewer viewer) {
        // Carries no user data: the request is built with no arguments, and the String content
        // goes to onSuccess.
        sendRequest(new AboutusRequest(), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //积分规则
    public void getIntegralRule(final IPublicViewer viewer) {
        // Like getAboutus, a request with no arguments whose String content is passed to
        // onSuccess.
        sendRequest(new IntegralRuleRequest(), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //删除地址
    public void addressDeletes(String Id, final IPublicViewer viewer) {
        // Deletes by the address id alone, without the uid. The reply reaches onSuccess, the
        // callback setAddress also uses, so a viewer doing both must know which one it started.
        sendRequest(new DeletesAddressRequest(Id), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccess((String) baseResponse.getContent());
            }
        });
    }

    //我的储值卡
    public void myStoreCard(final DCardViewer viewer) {
        // DCardRequest is built with no arguments here, unlike most calls, which pass the uid; the
        // content is a List<DepostitBean> because the flag is true.
        sendRequest(new DCardRequest(), DepostitBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onMystoreCardSuccess((List<DepostitBean>) baseResponse.getContent());
            }
        });
    }

    //绑定储值卡
    public void myLqStoreCard(final DCardViewer viewer, String cardnumber) {
        // Sends only the card number; the String reply goes to onMystoreLqCardSuccess.
        sendRequest(new DLqCardRequest(cardnumber), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onMystoreLqCardSuccess((String) baseResponse.getContent());
            }
        });
    }

    //我的储值卡详情
    public void myStoreCardInfo(final DCardViewer viewer, String uid) {
        // Takes the uid from its caller rather than from NourishApplication, and uses the
        // sendRequest overload without the flag, giving a single DepodtitInfoBean.
        sendRequest(new DCardInfoRequest(uid), DepodtitInfoBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onMystoreCardInfoSuccess((DepodtitInfoBean) baseResponse.getContent());
            }
        });
    }

    //按设备号登录
    public void SmloginRequest(final IMyInforViewer viewer, String devicenumber) {
        // The reply content is never read: onSuccesssmlogin takes no arguments, so reaching the
        // success path is the whole signal.
        sendRequest(new SmloginRequest(devicenumber), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccesssmlogin();
            }
        });
    }

    //设置密码
    public void SetPasswRequest(final ISetPasswViewer viewer, String pwd, String newpwd) {
        // pwd and newpwd are sent as given; as with the login call above, the reply body is
        // ignored and only onSuccessSetPassw is signalled.
        sendRequest(new SetPasswRequest(pwd, newpwd), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessSetPassw();
            }
        });
    }

    //验证码检查
    public void ChagePhoneRequest(final IChangePhoneViewer viewer, String mobile, String code, final int type) {
        // type goes into the request and, because it is final and so captured by the listener,
        // back to onSuccessChangePhone, which lets the viewer know which check succeeded without
        // storing it.
        sendRequest(new ChagePhoneRequest(mobile, code, type), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccessChangePhone(type);
            }
        });
    }

    //微信QQ绑定
    public void WXQQBingRequest(final IwxqqbangViewer viewer, String type, String openid, String name, String phone,
                                String code) {
        // Passes type, openid, name, phone and code in that order, all strings, and delivers the
        // single QQBean parsed from the reply to onSuccesswxqqbang.
        sendRequest(new WXQQBingRequest(type, openid, name, phone, code), QQBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onFail(baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onSuccesswxqqbang((QQBean) baseResponse.getContent());
            }
        });
    }
}
