package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.event.ChooseAddressEvent;
import com.dradetix.android.entity.groupby.AutoGroupBuyConfig;
import com.dradetix.android.entity.groupby.BigCardItemBean;
import com.dradetix.android.entity.groupby.CardRecordItemBean;
import com.dradetix.android.entity.groupby.GroupBuyAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyCardAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyFrozenRecordBean;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.entity.groupby.GroupBuyRecordBean;
import com.dradetix.android.entity.groupby.GroupBuyStatisticsBean;
import com.dradetix.android.entity.groupby.GroupBuyUserAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyUserListBean;
import com.dradetix.android.entity.groupby.GroupRoomDetailBean;
import com.dradetix.android.entity.groupby.ProductCardAccountBookItemBean;
import com.dradetix.android.entity.groupby.ProductCardItem;
import com.dradetix.android.entity.groupby.RaceRewardBean;
import com.dradetix.android.entity.groupby.RaceRewardHeaderBean;
import com.dradetix.android.entity.groupby.RedIncomeAgencyBean;
import com.dradetix.android.entity.groupby.RedIncomeBean;
import com.dradetix.android.entity.groupby.RewardRecordBean;
import com.dradetix.android.entity.groupby.SeafoodCardItemBean;
import com.dradetix.android.entity.groupby.SubscribeCardBean;
import com.dradetix.android.entity.im.GiftPackBean;
import com.dradetix.android.entity.im.GiftPackDetailBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * <p>描述：海的商城API服务</p>
 */
public interface OceanShopService {

    /**
     * 获取用户默认地址
     * @return
     */
    @GET("http://shop.ocean.example/api.php/member/address/default")
    Observable<BaseResponse<ChooseAddressEvent>> getDefaultAddress();

    /**
     * 获取商城超值组列表
     * @param is_auto 是否为自动组 0老版手动、1新版手动、2新版自动
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupGoods/index")
    Observable<BaseResponse<List<GroupBuyListBean>>> getGoodsList(@Field("is_auto") String is_auto);

    /**
     * 获取手动进组商品信息
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRoomDetail/detail")
    Observable<BaseResponse<GroupRoomDetailBean>> getGroupRoomDetail(@Field("goods_id") String id);

    /**
     * 获取自动加入配置
     * @param keys keys="income_probability","lose_probability"
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Config/values")
    Observable<BaseResponse<AutoGroupBuyConfig>> getAutoGroupBuyConfig(@Field("keys") String keys);

    /**
     * 获取用户组合额包信息
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupFrozenCurrency/frozenCurrency")
    Observable<BaseResponse<GroupBuyListBean.FrozenCurrencyBean>> getGroupBuyAutoFrozenInfo(@Field("goods_id") String goods_id);

    /**
     * 组合额包加入组
     * @param goods_id      商品id
     * @param pay_currency  支付币种
     * @param currency_num  加入数量
     * @param pay_password  支付密码
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupFrozenCurrency/addFrozenCurrency")
    Observable<BaseResponse> groupBuyAutoAddCurrency(@Field("goods_id") String goods_id,
                                                     @Field("pay_currency") int pay_currency,
                                                     @Field("currency_num") int currency_num,
                                                     @Field("pay_password") String pay_password);


    /**
     * 获取拼购组中等待开奖列表
     * @param goods_id
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRoomDetail/waitList")
    Observable<BaseResponse<GroupBuyUserListBean>> getGroupRoomWaitJoinList(@Field("goods_id") String goods_id,
                                                                            @Field("page") int page,
                                                                            @Field("limit") int limit);

    /**
     * 获取即将开奖用户列表
     * @param goods_id
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRoomDetail/joinList")
    Observable<BaseResponse<GroupBuyUserListBean>> getGroupRoomJoiningOpenList(@Field("goods_id") String goods_id);

    /**
     * 获取等待中用户列表
     * @param goods_id
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRoomDetail/waitHeader")
    Observable<BaseResponse<GroupBuyUserListBean>> getGroupRoomWaitOpenList(@Field("goods_id") String goods_id,
                                                                            @Field("page") int page,
                                                                            @Field("limit") int limit);

    /**
     * 进组
     * @param goods_id      商品id
     * @param set_win       是否设置中奖 set_win=1
     * @param address_id    地址id 当set_win=1 时不能为空
     * @param  pay_password  支付密码
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRoom/join")
    Observable<BaseResponse> joinGroupBuy(@Field("goods_id") String goods_id,
                                          @Field("set_win") String set_win,
                                          @Field("address_id") String address_id,
                                          @Field("pay_password") String pay_password,
                                          @Field("pay_currency") int pay_currency,
                                          @Field("is_auto") int is_auto,
                                          @Field("currency_num") int currency_num);

    /**
     * 获取商城海鲜礼品卡(现金卡)列表数据
     * @return
     */
    @POST("http://api.ocean.example/api/group/seaTicket")
    Observable<BaseResponse<List<SeafoodCardItemBean>>> getSeafoodCardList();

    /**
     * 获取商城海鲜礼品卡(现金卡)领取记录列表数据
     * @param goods_id
     * @param currentPage
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/group/ticketDetail")
    Observable<BaseResponse<List<CardRecordItemBean>>> getGroupSeafoodCardRecordList(@Field("goods_id") String goods_id,
                                                                                     @Field("currentPage") int currentPage,
                                                                                     @Field("pageSize") int pageSize);

    /**
     * 获取商城大包礼品卡列表数据
     * @return
     */
    @POST("http://api.ocean.example/api/group/packages")
    Observable<BaseResponse<List<BigCardItemBean>>> getBigCardList();

    /**
     * 获取商城大包礼品卡领取记录列表数据
     * @param goods_id
     * @param currentPage
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/group/userPackagesInfo")
    Observable<BaseResponse<List<CardRecordItemBean>>> getGroupBigCardRecordList(@Field("goods_id") String goods_id,
                                                                                 @Field("currentPage") int currentPage,
                                                                                 @Field("pageSize") int pageSize);

    /**
     * 领取订阅卡数据
     * @param currentPage   第几页
     * @param pageSize      每页显示是数量
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/group/adoptionVoucher")
    Observable<BaseResponse<SubscribeCardBean>> getSubscribeCardList(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    /**
     * 获取商城商品(包括卡券)自动组拼购记录
     * @param is_win        是否中奖 0为全部，1为已中奖，2未中奖
     * @param page          分页
     * @param limit         每页显示条数
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/GroupRoom/autoJoinList")
    Observable<BaseResponse<GroupBuyRecordBean>> getAutoGroupBuyRecord(@Field("is_win") String is_win,
                                                                       @Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * 获取商城商品(包括卡券)拼购记录
     * @param is_win        是否中奖 0为全部，1为已中奖，2未中奖
     * @param page          分页           
     * @param limit         条数
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupJoinHistory/list")
    Observable<BaseResponse<GroupBuyRecordBean>> getGroupBuyRecordList(@Field("type") int is_win,
                                                                       @Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * 获取商城商品(包括卡券)拼购记录统计
     * @return total_number     加入总组数
     *         windings_number  中奖总数
     *         receive_number   领取总数
     */
    @POST("http://api.ocean.example/api/groupJoinHistory/statistics")
    Observable<BaseResponse<GroupBuyStatisticsBean>> getGroupBuyStatistics();

    /**
     * 获取商城商品(包括卡券)自动组拼购记录统计
     * @return total_number     加入总组数
     *         windings_number  中奖总数
     *         receive_number   领取总数
     */
    @POST("http://api.ocean.example/api/groupRoom/autoJoinInfo")
    Observable<BaseResponse<GroupBuyStatisticsBean>> getGroupBuyAutoInfo();

    /**
     * 获取商城赠礼包可选币种
     * @return
     */
    @POST("http://api.ocean.example/api/groupRed/groupAsset")
    Observable<BaseResponse<GroupBuyCardAssetBean>> getGroupGiftPackType();

    /**
     * 获取冻结额包账变记录
     * @param number_type   币种简写
     * @param page          分页   
     * @param limit         每页显示数量
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/GroupFrozenCurrency/point_list")
    Observable<BaseResponse<GroupBuyFrozenRecordBean>> getGroupBuyFrozenRecordList(@Field("number_type") String number_type,
                                                                                   @Field("page") int page,
                                                                                   @Field("limit") int limit);

    /**
     * 获取冻结额包额度和可驳回商品
     * @return
     */
    @POST("http://api.ocean.example/api/group/userAssets")
    Observable<BaseResponse<GroupBuyUserAssetBean>> getGroupBuyUserAssetBean();


    /**
     * 发送赠礼包
     * @param type
     * @param to_user_id
     * @param goods_id
     * @param num
     * @param target_receive_type
     * @param receive_im_group_id
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRed/send")
    Observable<BaseResponse<GiftPackBean>> sendGiftPack(@Field("type") int type,
                                                        @Field("to_user_id") String to_user_id,
                                                        @Field("goods_id") String goods_id,
                                                        @Field("num") int num,
                                                        @Field("target_receive_type") int target_receive_type,
                                                        @Field("receive_im_group_id") String receive_im_group_id,
                                                        @Field("pay_password") String pay_password);


    /**
     * 获取赠送者的礼包信息
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRed/redPacketInfo")
    Observable<BaseResponse<GiftPackDetailBean>> getGiftPackDetail(@Field("id") String id);

    /**
     * 领取赠礼包
     * @param id            礼包id
     * @param asset_type    币种     1普通拼购额包
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRed/receive")
    Observable<BaseResponse> receiveGiftPack(@Field("id") String id,
                                             @Field("asset_type") int asset_type);

    /**
     * 退回赠礼包
     * @param id            礼包id
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRed/redPacketReturn")
    Observable<BaseResponse> returnGiftPack(@Field("id") String id);

    /**
     * 海的商城获取发包额度
     * @return
     */
    @POST("http://api.ocean.example/api/group/personShareNew")
    Observable<BaseResponse<RedIncomeAgencyBean>> getProductRedIncomeAgency();

    /**
     * 海的商城获取发包列表
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/dividends_user_new")
    Observable<BaseResponse<RedIncomeBean>> getProductRedIncomeList(@Field("page") int page,
                                                                    @Field("limit") int limit);

    /**
     * 海的商城发红包
     * @param num       发包额度
     * @param pwd   交易密码
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/join_dividends")
    Observable<BaseResponse> joinDividends(@Field("num") int num,
                                           @Field("pwd") String pwd);

    /**
     * 海的商城获取发包记录
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/dividends_record_new")
    Observable<BaseResponse<RewardRecordBean>> getProductRedIncomeRecordList(@Field("page") int page,
                                                                             @Field("limit") int limit);

    /**
     * 海的商城获取赛马额度
     * @return
     */
    @POST("http://api.ocean.example/api/groupRewardPool/horse_header")
    Observable<BaseResponse<RaceRewardHeaderBean>> getRaceRewardHeader();

    /**
     * 海的商城推荐榜信息
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/recommend_list")
    Observable<BaseResponse<RaceRewardBean>> getRaceRewardList(@Field("page") int page,
                                                               @Field("limit") int limit);

    /**
     * 获取赛马记录
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/horse_record")
    Observable<BaseResponse<RewardRecordBean>> getRaceRewardRecordList(@Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * 获取红包收益代理信息
     * @return
     */
    @POST("http://api.ocean.example/api/group/personShare")
    Observable<BaseResponse<RedIncomeAgencyBean>> getRedIncomeAgency();

    /**
     * 获取红包收益信息
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/dividends_user")
    Observable<BaseResponse<RedIncomeBean>> getRedIncomeList(@Field("page") int page,
                                                             @Field("limit") int limit);

    /**
     * 获取红包收益记录
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/dividends_record")
    Observable<BaseResponse<RewardRecordBean>> getRedIncomeRecordList(@Field("page") int page,
                                                                      @Field("limit") int limit);

    /**
     * 转账订阅卡
     * @param num
     * @param pay_password
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupAssets/transfer")
    Observable<BaseResponse> transferSubscribeCard(@Field("num") int num,
                                                   @Field("pay_password") String pay_password,
                                                   @Field("account") String account);

    /**
     * 订阅卡兑换订阅额
     * @param num
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/GroupAssets/adoption_voucher_exchange")
    Observable<BaseResponse> groupAdoptionVoucherExchange(@Field("num") int num,
                                                          @Field("pwd") String pwd);

    /**
     * 订阅卡获取转账额度
     * @return
     */
    @POST("http://api.ocean.example/api/GroupAssets/get_config")
    Observable<BaseResponse<GroupBuyAssetBean>> getGroupTransferAssets();

    /**
     * 海的商城获取卡券列表
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/GroupAssets/get_product_voucher_list")
    Observable<BaseResponse<List<ProductCardItem>>> getProductCardList(@Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * 海的商城根据卡券id进入游戏
     * @param num
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/join_product_dividends")
    Observable<BaseResponse> productCardJoinDividends(@Field("num") int num,
                                                      @Field("pwd") String pwd);

    /**
     * 海的商城获取卡券账变
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/groupRewardPool/get_product_log_list")
    Observable<BaseResponse<List<ProductCardAccountBookItemBean>>> productCardAccountBookRecord(@Field("page") int page,
                                                                                                @Field("limit") int limit);

}
