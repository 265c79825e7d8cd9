/*
 * Declares the task-marketplace HTTP API as a Retrofit interface whose methods each return an
 * RxJava Observable, so a request is built only when a caller subscribes. Every method carries an
 * absolute URL, which Retrofit uses in place of the client's base URL, so task calls reach the
 * task host and the payment calls a separate payment host whatever base the client has. Responses
 * come wrapped in BaseResponse or BaseListResponse, except businessTaskDissentOrder, which returns
 * its bean directly. Parameters travel as @Body objects or maps serialized by the Retrofit
 * converter, as form fields, or as query strings, and each endpoint's choice has to be kept when
 * editing it.
 */
package com.dradetix.android.http.service;

import com.dradetix.android.entity.account.freeze.FreezeBean;
import com.dradetix.android.entity.account.freeze.FreezeDetailBean;
import com.dradetix.android.entity.request.BusinessConfirmSubmitRequest;
import com.dradetix.android.entity.request.BusinessRejectSubmitRequest;
import com.dradetix.android.entity.request.BusinessTaskDissentOrderIdRequest;
import com.dradetix.android.entity.request.BusinessTaskDissentOrderSubmitRequest;
import com.dradetix.android.entity.request.BusinessTaskFinishOrderBean;
import com.dradetix.android.entity.request.BusinessTaskGetChargeRequest;
import com.dradetix.android.entity.request.BusinessTaskOrderIdRequest;
import com.dradetix.android.entity.request.ConfirmCollectRequest;
import com.dradetix.android.entity.request.TaskOrderIdRequest;
import com.dradetix.android.entity.request.TaskWriteOrderNumberRequest;
import com.dradetix.android.entity.request.TaskWriteTrackingNumberRequest;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.BusinessTaskDissentOrderBean;
import com.dradetix.android.entity.task.BusinessTaskDissentOrderViewBean;
import com.dradetix.android.entity.task.BusinessTaskUnReadBean;
import com.dradetix.android.entity.task.BusinessTaskUnReadListBean;
import com.dradetix.android.entity.task.MineTaskItemBean;
import com.dradetix.android.entity.task.PublishTaskBean;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.ShopTaskListBean;
import com.dradetix.android.entity.task.TaskBusinessTypeBean;
import com.dradetix.android.entity.task.TaskChargeBean;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.entity.task.TaskOrderBean;
import com.dradetix.android.entity.task.TaskPayOrderBean;
import com.dradetix.android.entity.task.TaskPayWayBean;
import com.dradetix.android.entity.task.TaskUpdateBean;
import com.dradetix.android.entity.task.TaskUpdateDetailsForGoodsBean;
import com.dradetix.android.entity.task.TaskUserTypeBean;
import com.dradetix.android.entity.task.UpdateTaskBean;
import com.dradetix.android.entity.task.UserCreditBean;
import com.dradetix.android.entity.task.UserRoleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods fall into platform and role lookups, task publishing with charge calculation and
 * payment, merchant order handling (confirm, reject, finish, online/offline, audit cancel,
 * dissent), the worker's lifecycle (submit, order number, tracking number, confirm collection,
 * comment, cancel, delete), collections and frozen-fund queries. payTaskByAlipay and
 * payTaskByBalance post to the same payment path with an untyped map, so which payment happens
 * depends only on the map's entries; they differ just in the declared response, a String payload
 * versus an untyped BaseResponse. The collect pair is asymmetric: adding posts a form field,
 * removing sends a GET query, so changing one does not change the other.
 */
public interface TaskService {

    /**
     * 获取任务平台基本信息
     *
     * @return
     */
    @GET("http://task-api.example/task/taskhall")
    Observable<BaseResponse<TaskHallBean>> getTaskPlatformTypeInfo(
    );

    /**
     * 获取用户角色类型列表
     *
     * @return
     */
    @GET("http://task-api.example/userTask/typeDetails")
    Observable<BaseResponse<List<TaskUserTypeBean>>> getTaskUserTypeList(
    );

    /**
     * 获取商家角色分类列表
     *
     * @return
     */
    @GET("http://task-api.example/businessTask/typeshop")
    Observable<BaseResponse<List<TaskBusinessTypeBean>>> getTaskPublishShopTypeList(
    );

    /**
     * 获取店铺类型列表
     *
     * @return
     */
    @GET("http://task-api.example/businessTask/typeDetails")
    Observable<BaseResponse<List<TaskBusinessTypeBean>>> getTaskShopTypeList(
            @Query("order_id") String order_id
    );

    /**
     * 获取角色切换状态
     *
     * @return
     */
    @GET("http://task-api.example/businessTask/roleSwitching")
    Observable<BaseResponse<UserRoleBean>> getTaskRoleInfo(
    );

    /**
     * 获取任务更新列表状态
     *
     * @return
     */
    @GET("http://task-api.example/task/oneday")
    Observable<BaseResponse<TaskUpdateBean>> getTaskUpdateInfo(
    );

    /**
     * 获取用户信用额度
     *
     * @return
     */
    @GET("http://task-api.example/userInfo/userCredit")
    Observable<BaseResponse<UserCreditBean>> getUserCreditInfo(
    );

    /**
     * 获取平台类型
     *
     * @return
     */
    @GET("http://task-api.example/businessTask/stores")
    Observable<BaseResponse<List<ShopPlatformBean>>> getShopPlatFormList(
    );

    /**
     * 发布任务
     *
     * @return
     */
    @POST("http://task-api.example/task/taskpay")
    Observable<BaseResponse<TaskPayOrderBean>> publishTask(
            @Body PublishTaskBean request
    );


    /**
     * 我发布的任务
     *
     * @return
     */
    @POST("http://task-api.example/BusinessTask/taskUpdate")
    Observable<BaseResponse> businessTaskUpdatePublish(
            @Body UpdateTaskBean request
    );

    /**
     * 支付任务（支付宝）
     *
     * @param params
     * @return
     */
    @POST("http://payment.example/payment/payment")
    Observable<BaseResponse<String>> payTaskByAlipay(
            @Body Map<String, Object> params
    );

    /**
     * 支付任务（信用额度）
     *
     * @param params
     * @return
     */
    @POST("http://payment.example/payment/payment")
    Observable<BaseResponse> payTaskByBalance(
            @Body Map<String, Object> params
    );

    /**
     * 获取任务支付方式
     *
     * @return
     */
    @POST("http://payment.example/payment/payType")
    Observable<BaseResponse<List<TaskPayWayBean>>> getTaskPayWayList(
    );

    /**
     * 获取商家端稍后再试列表
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("http://task-api.example/businessTask/myList")
    Observable<BaseResponse<List<ShopTaskListBean>>> getTaskListForShop(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("type") String type
    );

    /**
     * 获取任务大厅商品列表
     * @param page
     * @param limit
     * @param sort 1排序 2，3
     * @param platform_type 平台分类
     * @param keys  搜索关键词
     * @return
     */
    @GET("http://task-api.example/task/taskGoodlist")
    Observable<BaseListResponse<TaskListBean>> getTaskListForGoods(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("sort") String sort,
            @Query("platform_type") String platform_type,
            @Query("keys") String keys
    );
    /**
     * 获取最新任务列表
     *
     * @param page
     * @param limit
     * @param type
     * @return
     */
    @GET("http://task-api.example/task/newsGoodList")
    Observable<BaseListResponse<TaskListBean>> getLastTaskList(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("type") int type
    );
    /**
     * 体验购
     *
     * @return
     */
    @GET("http://task-api.example/task/experienceGoodList")
    Observable<BaseListResponse<TaskListBean>> getShiTiYan(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * 0元购
     *
     * @return
     */
    @GET("http://task-api.example/task/zeroGoodList")
    Observable<BaseListResponse<TaskListBean>> get0YuanGou(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * 获取任务商品详情
     *
     * @param order_id
     * @return
     */
    @GET("http://task-api.example/task/taskGoodDetails")
    Observable<BaseResponse<TaskDetailsForGoodsBean>> getTaskDetailsForGoods(
            @Query("order_id") String order_id
    );

    /**
     * 发布任务店铺获取商品详情
     *
     * @param order_id
     * @return
     */
    @GET("http://task-api.example/businessTask/taskGoodDetails")
    Observable<BaseResponse<TaskDetailsForGoodsBean>> getTaskShopDetailsForGoods(
            @Query("order_id") String order_id
    );

    @GET("http://task-api.example/BusinessTask/taskUpdateDetails")
    Observable<BaseResponse<TaskUpdateDetailsForGoodsBean>> getTaskUpdateDetailsForGoods(
            @Query("order_id") String order_id
    );

    /**
     * 获取任务费用
     *
     * @param params
     * @return
     */
    @POST("http://task-api.example/task/getChargeNum")
    Observable<BaseResponse<TaskChargeBean>> getTaskCharge(
            @Body BusinessTaskGetChargeRequest params
    );

    /**
     * 获取我的任务列表
     *
     * @param page
     * @param limit
     * @param select_pay
     * @param type
     * @return
     */
    @GET("http://task-api.example/UserTask/myTaskList")
    Observable<BaseResponse<List<MineTaskItemBean>>> getTaskList(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("select_pay") String select_pay,
            @Query("type") String type
    );

    /**
     * 发布任务获取订单信息
     *
     * @return
     */
    @GET("http://task-api.example/businessTask/myOrderList")
    Observable<BaseResponse<List<TaskOrderBean>>> getTaskBusinessOrderList(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * Calls the same myOrderList URL as getTaskBusinessOrderList but with order_id and type
     * instead of page and limit, and declares a single TaskOrderBean rather than a list. The
     * converter can fill that type only when the server answers this query shape with one object;
     * a list payload would surface as an error on the Observable instead of a value. type is a
     * primitive int, so it is always sent (0 included), whereas a null order_id is simply left out
     * of the query.
     */
    @GET("http://task-api.example/businessTask/myOrderList")
    Observable<BaseResponse<TaskOrderBean>> getTaskBusinessOrderTypeList(
            @Query("order_id") String order_id,
            @Query("type") int type
    );

    /**
     * 提交任务恭喜成功（topflag5）
     * param1     order_id
     **/
    @POST("http://task-api.example/businessTask/accomplishOrder")
    Observable<BaseResponse> businessTaskFinishOrder(
            @Body BusinessTaskFinishOrderBean params
    );

    /**
     * 提交任务（topflag2）
     * param1    订单id
     */
    @FormUrlEncoded
    @POST("http://task-api.example/UserTask/submitTaskGood")
    Observable<BaseResponse> submitTask(
            @Field("order_id") String order_id
    );


    /**
     * 商家确认订单提交
     */
    @POST("http://task-api.example/businessTask/confirmOrderSubmit")
    Observable<BaseResponse> taskBusinessConfirmSubmit(
            @Body BusinessConfirmSubmitRequest params
    );

    /**
     * 核实订单有误，驳回一单
     * param1 订单id
     * pram2 驳回问题
     * param3 其他原因问题原因
     */
    @POST("http://task-api.example/businessTask/rejectReceivingSubmit")
    Observable<BaseResponse> taskBusinessRejectSubmit(
            @Body BusinessRejectSubmitRequest params
    );

    /**
     * 确认收款(topflag6)
     */
    @POST("http://task-api.example/userTask/confirmGathering")
    Observable<BaseResponse> taskConfirmMakeCollection(
            @Body ConfirmCollectRequest params
    );


    /****************发布任务*******************/

    /**
     * 创建店铺
     * uid  身份信息绑定商铺id
     * type  平台分类id
     * shop_name 店铺名称
     * business_phone  联系电话
     * back_image **图片id
     * big_image
     */
    @POST("http://task-api.example/businessTask/storesAdd")
    Observable<BaseResponse> uploadShopInfo(
            @Body Map<String, String> params);


    /*****************我的发布*******************/
    /**
     * 删除图片(topflag1)
     * order_id
     * pic_value  删除id
     */
    @FormUrlEncoded
    @POST("http://task-api.example/businessTask/taskDeletPic")
    Observable<BaseResponse> deleteTaskPic(
            @Field("order_id") String order_id,
            @Field("pic_value") String pic_value
    );


    /**
     * 上线（手动）(topflag1)
     */
    @POST("http://task-api.example/businessTask/taskOn")
    Observable<BaseResponse> businessTaskOnline(
            @Body BusinessTaskOrderIdRequest request
    );

    /**
     * 下线(topflag1)
     */
    @POST("http://task-api.example/businessTask/taskOff")
    Observable<BaseResponse> businessTaskOffline(
            @Body BusinessTaskOrderIdRequest request
    );



    /*********************任务操作****************************/

    /**
     * 设置任务收藏
     */
    @FormUrlEncoded
    @POST("http://task-api.example/userTask/userCollect")
    Observable<BaseResponse> handleTaskCollect(
            @Field("order_id") String order_id
    );

    /**
     * 任务取消收藏
     */
    @GET("http://task-api.example/userTask/userCancelCollect")
    Observable<BaseResponse> handleTaskUnCollect(
            @Query("order_id") String order_id
    );

    /**
     * 获取用户收藏任务列表
     */
    @GET("http://task-api.example/userTask/userCollectList")
    Observable<BaseListResponse<TaskListBean>> getCollectTaskList(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * 写订单号(topflag2)
     * order_id
     * order_num 订单号
     */
    @POST("http://task-api.example/UserTask/orderNumber")
    Observable<BaseResponse> writeOrderNumber(
            @Body TaskWriteOrderNumberRequest request
    );

    /**
     * 写快递单号
     * order_id
     * order_track 运单号
     */
    @POST("http://task-api.example/UserTask/trackingNumber")
    Observable<BaseResponse> writeTrackingNumber(
            @Body TaskWriteTrackingNumberRequest request
    );

    /**
     * 评价任务
     */
    @POST("http://task-api.example/userTask/userComment")
    Observable<BaseResponse> commentTask(
            @Body TaskOrderIdRequest request
    );

    /*
     * 删除任务
     * uid
     * order_id
     */
    @POST("http://task-api.example/UserTask/deletTask")
    Observable<BaseResponse> deleteTask(
            @Body TaskOrderIdRequest request
    );

    /**
     * 撤销任务
     * uid
     * order_id
     *
     * @param request
     * @return
     */
    @POST("http://task-api.example/UserTask/cancelTask")
    Observable<BaseResponse> cancelTask(
            @Body TaskOrderIdRequest request
    );

    /**
     * 审核中撤销任务
     * uid
     * order_id
     *
     * @param request
     * @return
     */
    @POST("http://task-api.example/businessTask/cancelAudit")
    Observable<BaseResponse> businessTaskCancelAudit(
            @Body BusinessTaskOrderIdRequest request
    );

    /**
     * 获取任务审核状态
     */
    @POST("http://task-api.example/businessTask/getUnread")
    Observable<BaseResponse<BusinessTaskUnReadBean>> getTaskShopUnRead(
    );

    /**
     * 根据状态获取任务列表
     */
    @POST("http://task-api.example/businessTask/getUnreadList")
    Observable<BaseResponse<BusinessTaskUnReadListBean>> getTaskShopUnReadList(
    );

    /**
     * 提交申述订单获取
     */
    @POST("http://task-api.example/businessTask/submitDissentOrder")
    Observable<BaseResponse> businessTaskSubmitDissentOrder(
            @Body BusinessTaskDissentOrderSubmitRequest request
    );

    /**
     * 申述订单查看
     */
    @POST("http://task-api.example/businessTask/dissentOrderView")
    Observable<BaseResponse<BusinessTaskDissentOrderViewBean>> businessTaskDissentOrderView(
            @Body BusinessTaskDissentOrderIdRequest request
    );

    /**
     * 首页点击申述，获取申述订单
     */
    @POST("http://task-api.example/businessTask/dissentOrder")
    Observable<BusinessTaskDissentOrderBean> businessTaskDissentOrder(
            @Body BusinessTaskDissentOrderIdRequest request
    );

    /**
     * 获取用户虚拟资金冻结列表
     *
     * @param month     开始时间
     * @param news_time 结束时间
     * @return
     */
    @GET("http://task-api.example/userInfo/userFreezeList")
    Observable<BaseResponse<FreezeBean>> getUserFreezeList(
            @Query("start_time") String month,
            @Query("end_time") String news_time
    );

    /*
     * 用户虚拟资金冻结原因列表详情
     * id
     * */
    @GET("http://task-api.example/userInfo/userFreezeDetails")
    Observable<BaseResponse<FreezeDetailBean>> getUserFreezeDetail(
            @Query("id") String id
    );

    /*
     * 解冻用户资金
     * id
     * */

    @GET("http://task-api.example/userInfo/userUnfreeze")
    Observable<BaseResponse> userUnFreeze(
            @Query("id") String id
    );

}
