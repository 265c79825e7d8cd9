/*
 * Wraps the wallet service calls as RxJava streams that run on the io scheduler and deliver on the
 * Android main thread: bill history, recharges through several payment channels, payout accounts
 * and cash-out. Local inputs are reshaped before sending: epoch-millisecond dates become day
 * strings, and payout type codes become server type names. Most responses are returned as the
 * service gives them. The WeChat recharge and the income way list check the success flag and throw
 * ServerCodeErrorException otherwise. Adding a WeChat or Alipay payout first uploads an image
 * through UploadRepository.
 */
package com.dradetix.android.http.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.BillListBean;
import com.dradetix.android.entity.wallet.WxPayInfo;
import com.dradetix.android.entity.wallet.way.AddIncomeWayReq;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.entity.wallet.way.IncomeWayGroupBean;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.android.http.service.WalletService;
import com.dradetix.baseproject.http.BaseRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WalletRepository extends BaseRepository<WalletService> {

    @Override
    protected Class<WalletService> getServiceClass() {
        return WalletService.class;
    }

    /**
     * Start and end are optional epoch milliseconds, and null sends no date. Each given value is
     * reduced to its calendar day in the device's default time zone and sent as year-month-day.
     */
    public Observable<List<BillListBean>> getBillList(long userId, int type, String tab, Long startDate, Long endDate) {
        String startDateStr = null;
        if(startDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startDate);
            // Calendar.MONTH is zero-based, hence the +1, so month index 2 with day 5 becomes
            // -03-05. Locale.US keeps the digits ASCII whatever the device locale.
            startDateStr = String.format(Locale.US, "%d-%02d-%02d",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        }

        String endDateStr = null;
        if(endDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endDate);
            endDateStr = String.format(Locale.US, "%d-%02d-%02d",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        return getRequestService().getBillList(userId, type, tab, startDateStr, endDateStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests an Alipay order string for totalFee. The fixed arguments are passed through as they
     * are, and the response is not checked here.
     */
    public Observable<BaseResponse<String>> rechargeByAlipay(long totalFee) {
        return getRequestService().getAliPayStr("AlipayOrder",totalFee,"4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns the server's WeChat prepay data into a WeChat SDK PayReq. It fails with
     * ServerCodeErrorException when the server reports an error.
     */
    public Observable<PayReq> rechargeByWx(long totalFee) {
        return getRequestService().getWXPayStr("WechatOrder",totalFee,"4")
                .map(new Function<BaseResponse<WxPayInfo>, PayReq>() {
            @Override
            public PayReq apply(BaseResponse<WxPayInfo> result) throws Exception {
                if(!result.isSuccess()) {
                    throw new ServerCodeErrorException(result);
                }
                WxPayInfo item = result.getData();
                PayReq req = new PayReq();
                // Fields are copied one to one, with the server's packagestr going into
                // packageValue.
                req.partnerId = item.getPartnerid();
                req.prepayId = item.getPrepayid();
                req.packageValue = item.getPackagestr();
                req.nonceStr = item.getNoncestr();
                req.timeStamp = item.getTimestamp();
                req.sign = item.getSign();
                return req;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The PayPal and UnionPay recharges share one service call and differ only in the order name
     * passed.
     */
    public Observable<BaseResponse<String>> rechargeByPaypal(long totalFee) {
        return getRequestService().recharge("PaypalOrder",totalFee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<String>> rechargeByUnionPayOrder(long totalFee) {
        return getRequestService().recharge("UnionpayOrder", totalFee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Flattens the grouped payout accounts into one list ordered WeChat, Alipay, bank, tagging
     * each item with type 0, 1 or 2. With selectBankOnly set, only bank items are kept. For
     * example, one WeChat and two bank accounts give three items normally and two with the flag.
     */
    public Observable<List<IncomeWayListBean>> getIncomeWayList(boolean selectBankOnly) {
        return getRequestService().getIncomeWayList()
                .map(IncomeWayGroupBeanBaseResponse -> {
                    if(!IncomeWayGroupBeanBaseResponse.isSuccess()) {
                        throw new ServerCodeErrorException(IncomeWayGroupBeanBaseResponse.getCode(), IncomeWayGroupBeanBaseResponse.getMessage());
                    }

                    List<IncomeWayListBean> beans = new ArrayList<>();
                    if(IncomeWayGroupBeanBaseResponse.isSuccess()) {
                        IncomeWayGroupBean data = IncomeWayGroupBeanBaseResponse.getData();
                        // Each group may be null, in which case it adds nothing.
                        if (!selectBankOnly && data.wechat != null) {
                            for (IncomeWayListBean item : data.wechat) {
                                item.setType(0);
                                beans.add(item);
                            }
                        }

                        if (!selectBankOnly && data.alipay != null) {
                            for (IncomeWayListBean item : data.alipay) {
                                item.setType(1);
                                beans.add(item);
                            }
                        }

                        if(data.bank != null) {
                            for (IncomeWayListBean item : data.bank) {
                                item.setType(2);
                                beans.add(item);
                            }
                        }
                    }
                    return beans;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The account is identified by its id and the English type text taken from the bean.
     */
    public Observable<BaseResponse> deleteIncomeWay(IncomeWayListBean incomeWayListBean) {
        return getRequestService().deleteIncomeWay(incomeWayListBean.id,incomeWayListBean.getTypeTextEn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<List<BankListBean>>> getBankList() {
        return getRequestService().getBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the form from the server type name, real name, account and password. WeChat and
     * Alipay accounts (types 0 and 1) first upload req.image, then send its returned id as pic.
     * Any other type sends bank_id and bankadd directly.
     */
    public Observable<BaseResponse> addIncomeWay(AddIncomeWayReq req) {
        Map<String,Object> params = new HashMap<>();
        params.put("type",getServerType(req.type));
        params.put("truename",req.realName);
        params.put("account",req.account);
        params.put("pwd",req.password);

        Observable<BaseResponse> observable;
        // wechat (0) and alipay (1) need an uploaded image, bank accounts need bank details
        if(req.type == 0 || 1 == req.type){
            observable = RepositoryManager.getInstance(UploadRepository.class)
                    .uploadImage(req.image)
                    .flatMap(new Function<Integer, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(Integer integer) throws Exception {
                            // pic is filled in inside flatMap, after the upload finishes, so the
                            // add request is made only once the image id exists. A failed upload
                            // means no add request is sent.
                            params.put("pic",integer);
                            return getRequestService().addIncomeWay(params);
                        }
                    });
        }else {
            params.put("bank_id",req.bank_id);
            params.put("bankadd",req.bankadd);
            observable = getRequestService().addIncomeWay(params);
        }

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The amount is sent as String.valueOf(double), so 100 becomes 100.0 and 12.5 stays 12.5. The
     * account's type text and id are sent with it.
     */
    public Observable<Object> cashOut(double total_fee, IncomeWayListBean selectedWay) {
        return getRequestService().cashOut(String.valueOf(total_fee),selectedWay.getTypeTextEn(),selectedWay.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps local type codes to server names: 0 to wechat, 1 to alipay, 2 to bank. Any other code
     * gives an empty string.
     */
    private String getServerType(int type){
        if (type == 0) return "wechat";
        else if (1 == type) return "alipay";
        else if (2 == type) return "bank";

        return "";
    }
}
