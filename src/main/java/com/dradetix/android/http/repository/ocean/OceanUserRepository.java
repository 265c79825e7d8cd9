/*
 * Runs login, registration and account calls against the user service and keeps the auth bean and
 * current user cached both in memory and in SPUtils storage. The constructor loads both beans from
 * the keys "auth_info" and "user_info". Every login path (account, invite-code registration, Wx,
 * Wx phone binding, UPing token) feeds a successful response into getAfterLoginObservable, which
 * overwrites those fields and keys and, when a token is missing, fetches both tokens before
 * emitting; clearAuthData drops them again. The remaining methods wrap single service calls,
 * subscribing on the IO scheduler and delivering on the main thread, either passing the
 * BaseResponse through or unwrapping its data with ServerCodeErrorException on failure.
 */
package com.dradetix.android.http.repository.ocean;

import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.BaseRespIntercept;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.MineTeamBean;
import com.dradetix.android.entity.account.MineTeamItemBean;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.account.OceanExchangeTokenBean;
import com.dradetix.android.entity.account.TheUserInfoBean;
import com.dradetix.android.entity.account.TodayIncomeBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.request.RegisterRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.team.TeamRankItemBean;
import com.dradetix.android.http.service.ocean.OceanUserService;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.http.BaseRepository;
import com.dradetix.baseproject.utils.SPUtils;
import com.dradetix.sharelib.entity.ThirdUserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OceanUserRepository extends BaseRepository<OceanUserService> {

    /**
     * Auth bean of the current session, holding the user and the sns and shop tokens; replaced by
     * getAfterLoginObservable and set to null by clearAuthData.
     */
    private OceanAuthBean mOceanAuthBean;
    /**
     * Current user; written by getAfterLoginObservable, setCurrentLoginUser and
     * getCurrentUserFromServer, and set to null by clearAuthData.
     */
    private UserInfoBean mUserInfoBean;

    public OceanUserRepository() {
        /**
         * 从本地存储读取登录信息，缓存到内存
         */
        if (null == mOceanAuthBean) {
            // The fields have no initializers, so this check always passes during construction;
            // each new repository reloads the stored beans rather than sharing another instance's
            // fields.
            mOceanAuthBean = SPUtils.getInstance().getObject("auth_info", OceanAuthBean.class);
        }
        if (null == mUserInfoBean) {
            mUserInfoBean = SPUtils.getInstance().getObject("user_info", UserInfoBean.class);
        }
    }

    /**
     * Tells BaseRepository which service interface getRequestService() returns.
     */
    @Override
    protected Class<OceanUserService> getServiceClass() {
        return OceanUserService.class;
    }

    public OceanAuthBean getAuthBean() {
        return mOceanAuthBean;
    }

    public UserInfoBean getCurrentLoginUser() {
        return mUserInfoBean;
    }

    /**
     * Updates only the in-memory user and the "user_info_uping" key; "user_info", which the
     * constructor reads, keeps its previous value.
     */
    public void setCurrentLoginUser(UserInfoBean bean) {
        mUserInfoBean = bean;
        SPUtils.getInstance().saveObject("user_info_uping", mUserInfoBean);
    }

    /**
     * 清除授权相关数据
     */
    public void clearAuthData() {
        // In-memory beans are cleared first so the getters return null at once; "user_info_uping"
        // is not among the keys removed below.
        mOceanAuthBean = null;
        mUserInfoBean = null;
        SPUtils.getInstance().remove("auth_info");
        SPUtils.getInstance().remove("user_info");
        // The stored task and shop agreement flags and the IM disable lists are also dropped, so
        // the next account starts without them.
        SPUtils.getInstance().remove("sp_agreed_task_user_agreement");
        SPUtils.getInstance().remove("sp_agreed_task_user_rule");
        SPUtils.getInstance().remove("sp_agreed_task_shop_agreement");
        SPUtils.getInstance().remove("sp_agreed_task_shop_rule");
        SPUtils.getInstance().remove("sp_im_disable_groups");
        SPUtils.getInstance().remove("sp_im_disable_users");
    }

    // 邀请码注册
    public Observable<OceanAuthBean> register(RegisterRequest registerRequest) {
        return getRequestService().register(registerRequest.getName(),
                registerRequest.getPhone(), registerRequest.getVerifiable_code(),
                registerRequest.getPassword(), registerRequest.getPay_password(),
                registerRequest.getInvite())
                .flatMap(new Function<BaseResponse<OceanAuthBean>, ObservableSource<OceanAuthBean>>() {
                    @Override
                    public ObservableSource<OceanAuthBean> apply(
                            BaseResponse<OceanAuthBean> response) throws Exception {
                        // Observable.error here has the same effect as the throw used by login:
                        // the stream ends with ServerCodeErrorException before any cached state
                        // changes.
                        if (response.isSuccess()) {
                            return getAfterLoginObservable(response.getData());
                        } else {
                            return Observable.error(new ServerCodeErrorException(response));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 登录账号
    public Observable<OceanAuthBean> login(String account, String password) {
        // Emits the auth bean only after getAfterLoginObservable has stored it and filled any
        // missing tokens, and the emitted object is the same one getAuthBean() then returns.
        return getRequestService().loginAccount(account, password)
                .flatMap(new Function<BaseResponse<OceanAuthBean>, ObservableSource<OceanAuthBean>>() {
                    @Override
                    public ObservableSource<OceanAuthBean> apply(
                            BaseResponse<OceanAuthBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }

                        return getAfterLoginObservable(response.getData());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 微信登录
    public Observable<OceanAuthBean> loginByWx(ThirdUserInfo thirdUserInfo) {
        // Each ThirdUserInfo field is sent as its own argument; a failed response throws before
        // any login state is written.
        return getRequestService().loginAccountByWx(thirdUserInfo.oid, thirdUserInfo.uid,
                thirdUserInfo.gender, thirdUserInfo.name, thirdUserInfo.province,
                thirdUserInfo.city, thirdUserInfo.country, thirdUserInfo.iconurl)
                .flatMap(new Function<BaseResponse<OceanAuthBean>, ObservableSource<OceanAuthBean>>() {
                    @Override
                    public ObservableSource<OceanAuthBean> apply(
                            BaseResponse<OceanAuthBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }

                        return getAfterLoginObservable(response.getData());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 微信登录绑定手机号
    public Observable<OceanAuthBean> bindPhoneByWx(String phone, String valicode,
                                                   String inviteCode, String openId,
                                                   String unionId) {
        // A successful bind goes through the same post-login path, so it replaces the cached auth
        // and user exactly as a login does.
        return getRequestService().bindPhoneByWx(phone, valicode, inviteCode, openId, unionId)
                .flatMap(new Function<BaseResponse<OceanAuthBean>, ObservableSource<OceanAuthBean>>() {
                    @Override
                    public ObservableSource<OceanAuthBean> apply(
                            BaseResponse<OceanAuthBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }

                        return getAfterLoginObservable(response.getData());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 登录过后相关的操作
    private Observable<OceanAuthBean> getAfterLoginObservable(OceanAuthBean oceanAuthBean) {
        // Wrapping the bean in just(...).flatMap runs the storage writes when the caller's flatMap
        // subscribes, on the IO thread chosen by the outer subscribeOn. RxJava's just rejects a
        // null bean with a NullPointerException, which the outer flatMap turns into onError.
        return Observable.just(oceanAuthBean)
                .flatMap(new Function<OceanAuthBean, ObservableSource<OceanAuthBean>>() {
                    @Override
                    public ObservableSource<OceanAuthBean> apply(OceanAuthBean bean)
                            throws Exception {
                        mOceanAuthBean = bean;

                        // The user is taken from the auth bean, so mUserInfoBean follows whatever
                        // getUser() returns, including null.
                        mUserInfoBean = mOceanAuthBean.getUser();

                        // Persisted before the token check, so even if the token exchange below
                        // fails, the new auth and user are already stored with their original
                        // tokens.
                        SPUtils.getInstance().saveObject("auth_info", mOceanAuthBean);
                        SPUtils.getInstance().saveObject("user_info", mOceanAuthBean.getUser());
                        SPUtils.getInstance().saveObject("user_info_uping", mUserInfoBean);

                        // Both tokens must be non-empty to skip the exchange, and
                        // TextUtils.isEmpty treats null and the empty string alike. Example: a set
                        // sns token with a null shop token still goes to exchangeSnsToken, which
                        // then replaces both.
                        if (!TextUtils.isEmpty(mOceanAuthBean.getSns_token()) &&
                                !TextUtils.isEmpty(mOceanAuthBean.getShop_token())) {
                            return Observable.just(mOceanAuthBean);
                        }

                        // 缺少sns token或shop token时，向服务器换取并保存
                        return getRequestService().exchangeSnsToken()
                                .map(response -> {
                                    if (!response.isSuccess()) {
                                        throw new ServerCodeErrorException(response);
                                    }

                                    OceanExchangeTokenBean tokenBean = response.getData();
                                    // Both tokens are overwritten from the exchange result and
                                    // auth_info is saved again, so the stored copy matches the
                                    // emitted bean; a failed exchange throws here and the login
                                    // stream ends in onError.
                                    mOceanAuthBean.setSns_token(tokenBean.getSns_token());
                                    mOceanAuthBean.setShop_token(tokenBean.getShop_token());
                                    SPUtils.getInstance()
                                            .saveObject("auth_info", mOceanAuthBean);
                                    return mOceanAuthBean;
                                })
                                .subscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * 使用UPing token登录，或，注册
     * @param token     UPing登录后获取的token
     */
    public Observable<OceanAuthBean> loginByUPing(String token) {
        return getRequestService().loginByUping(token)
                .flatMap(new Function<BaseResponse<OceanAuthBean>, ObservableSource<OceanAuthBean>>() {
                    @Override
                    public ObservableSource<OceanAuthBean> apply(
                            BaseResponse<OceanAuthBean> response) throws Exception {
                        if (response.isSuccess()) {
                            OceanAuthBean oceanAuthBean = response.getData();
                            // The UPing token is set as the sns token before the post-login check.
                            // Example: a response with an empty shop token still triggers
                            // exchangeSnsToken, whose result then replaces this sns token as well.
                            oceanAuthBean.setSns_token(token);
                            return getAfterLoginObservable(oceanAuthBean);
                        } else {
                            return Observable.error(new ServerCodeErrorException(response));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取当前用户信息
    public Observable<UserInfoBean> getCurrentUserFromServer() {
        return getRequestService().getCurrentUserInfo()
                .map(new Function<BaseResponse<UserInfoBean>, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(BaseResponse<UserInfoBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }

                        UserInfoBean userInfoBean = response.getData();
                        // Refreshes the in-memory user and "user_info" on the IO thread, leaving
                        // "user_info_uping" untouched.
                        mUserInfoBean = userInfoBean;
                        SPUtils.getInstance().saveObject("user_info", userInfoBean);
                        // Only a value of exactly 1 enables message sound or vibration; 0 or any
                        // other value turns it off in the IM settings.
                        IMHelper.getInstance().getImSettings()
                                .setSettingMsgSound(mUserInfoBean.getSound() == 1);
                        IMHelper.getInstance().getImSettings()
                                .setSettingMsgVibrate(mUserInfoBean.getVibrate() == 1);
                        return userInfoBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取某个用户信息
    public Observable<TheUserInfoBean> getTheUserInfo(String uid) {
        // Fetches a profile by uid without touching the cached current user; a failed response
        // ends the stream with ServerCodeErrorException.
        return getRequestService().getTheUserInfo(uid)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 修改登录密码
    public Observable<BaseResponse> changeLoginPassword(String password, String valicode) {
        // The service takes the code before the password, the reverse of this method's parameter
        // order.
        return getRequestService().resetLoginPwd(valicode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 修改登录密码，通过旧手机号
    public Observable<BaseResponse> changeLoginPasswordByPhone(String newPassword,
                                                               String oldPhone, String oldVerifiable_code) {
        // Arguments are passed in the order received, and the raw response is returned for the
        // caller to check.
        return getRequestService().resetLoginPwdByPhone(newPassword, oldPhone, oldVerifiable_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 修改支付密码
    public Observable<BaseResponse> changePayPassword(String password, String valicode) {
        // Same swapped order as changeLoginPassword, with the fixed third argument 2 sent on every
        // call.
        return getRequestService().resetPayPwd(valicode, password, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 修改支付密码，通过旧手机号
    public Observable<BaseResponse> changePayPasswordByPhone(String newPayPassword,
                                                          String oldPhone, String oldVerifiable_code) {
        return getRequestService().resetPayPwdByPhone(newPayPassword, oldPhone, oldVerifiable_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取我的团队信息
    public Observable<MineTeamBean> getMineTeam() {
        // Unwraps the team bean and fails with ServerCodeErrorException when isSuccess() is false;
        // getMineTeamV2 below does the same against the V2 call.
        return getRequestService().getMineTeam()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取我的团队信息 v2
    public Observable<MineTeamBean> getMineTeamV2() {
        return getRequestService().getMineTeamV2()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取直推列表
    public Observable<List<MineTeamItemBean>> getMineDirectTeamList(int page, int size, int level) {
        // page, size and level are forwarded unchanged, with no local checks.
        return getRequestService().getMineDirectTeamList(page, size, level)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取直推列表 v2
    public Observable<List<MineTeamItemBean>> getMineDirectTeamListV2(int page, int size, int level) {
        // Same unwrapping as getMineDirectTeamList, against getMineDirectTeamListV2.
        return getRequestService().getMineDirectTeamListV2(page, size, level)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 绑定手机号
    public Observable<BaseResponse> bindPhone(String phone, String valicode) {
        // The cached user is not updated here; call getCurrentUserFromServer or
        // setCurrentLoginUser to refresh it.
        return getRequestService().bindPhone(phone, valicode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 解绑手机号
    public Observable<BaseResponse> unBindPhone(String valicode) {
        return getRequestService().unBindPhone(valicode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 更新用户信息
    public Observable<BaseResponse> updateUserInfo(String jsonInfo) {
        // jsonInfo is sent as one string, so the caller builds the JSON; the cached user stays as
        // it was.
        return getRequestService().updateUserInfo(jsonInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 更新用户头像
    public Observable<BaseResponse> updateUserAvatar(int avatarID) {
        // Sends only the avatar id; the cached user is not changed.
        return getRequestService().updateUserAvatar(avatarID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取相关url地址
    public Observable<BaseResponse<H5UrlBean>> getH5Url() {
        // Returns the raw response, so the caller must check isSuccess() before reading the URL
        // bean.
        return getRequestService().getH5Url()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取团队排行榜
     */
    public Observable<List<TeamRankItemBean>> getTeamDirectRankList(int page, int size) {
        // Same inline success check as the other list calls; a null list on success ends the
        // stream with a NullPointerException, because RxJava's map rejects null.
        return getRequestService().getTeamDirectList(page, size)
                .map(new Function<BaseResponse<List<TeamRankItemBean>>,
                        List<TeamRankItemBean>>() {
                    @Override
                    public List<TeamRankItemBean> apply(
                            BaseResponse<List<TeamRankItemBean>> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }

                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索推荐群组
     */
    public Observable<List<ChatGroupBean>> getRecommendGroupList(int page, int size) {
        // Unwrapping is delegated to BaseRespIntercept, whose handling applies instead of an
        // inline isSuccess() check.
        return getRequestService().getRecommendGroupList(page, size)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索推荐用户
     */
    public Observable<List<UserInfoBean>> getRecommendUserList(int page, int size) {
        return getRequestService().getRecommendUserList(page, size)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取每日收益数据列表
     */
    public Observable<List<TodayIncomeBean>> getTodayIncomeRecordList(int page, int size) {
        // Data comes from the service's getTodayIncomeList and is unwrapped by BaseRespIntercept,
        // like the two recommendation lists above.
        return getRequestService().getTodayIncomeList(page, size)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
