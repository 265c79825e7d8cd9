/*
 * Wraps the task endpoints of TaskService as RxJava Observables for the task hall, task center,
 * merchant publishing, payment, credit and freeze screens. Most methods take a service call from
 * getRequestService() and may map its response. They then subscribe on the IO scheduler and
 * observe on the Android main thread, so the request and any mapping run off the UI thread while
 * subscribers get results on it. Methods that map check isSuccess() and throw
 * ServerCodeErrorException, which turns a server-side failure into onError; they emit only the
 * payload, and the rest hand back the raw BaseResponse. publishTask and updateTask first upload
 * local media through the upload repository, write the returned URLs into the task bean, and only
 * then post it.
 */
package com.dradetix.android.http.repository;

import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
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
import com.dradetix.android.entity.task.CollectTaskBean;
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
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.service.TaskService;
import com.dradetix.baseproject.http.BaseRepository;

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

/**
 * 任务相关仓库
 */
public class TaskRepository extends BaseRepository<TaskService> {
    /**
     * Supplies TaskService.class as the service type for the generic base repository; every
     * getRequestService() call below returns an object typed as this interface.
     */
    @Override
    protected Class<TaskService> getServiceClass() {
        return TaskService.class;
    }

    /**
     * 获取任务大厅商品任务列表
     * @param page 页码
     * @param pageSize 每页元素数量
     */
    public Observable<List<TaskListBean>> getTaskListForGoods(int page, int pageSize){
        // Shortest overload: passes the fixed default sort label and an empty task type key to the
        // four-argument version, which in turn adds an empty filter key, so all three overloads
        // end in the same request.
        return getTaskListForGoods(page,pageSize,"默认排序","");
    }
    /**
     * 获取任务大厅商品任务列表
     * @param page 页码
     * @param pageSize 每页元素数量
     * @param sortType 排序类型
     */
    public Observable<List<TaskListBean>> getTaskListForGoods(int page, int pageSize,
                                                              String sortType,
                                                              String taskTypeKey){
        // Adds an empty filterTypeKey and delegates, keeping the three overloads on one code path.
        return getTaskListForGoods(page,pageSize,sortType,taskTypeKey,"");
    }
    /**
     * 获取任务大厅商品任务列表
     * @param page 页码
     * @param pageSize 每页元素数量
     * @param sortType 排序类型
     */
    public Observable<List<TaskListBean>> getTaskListForGoods(int page, int pageSize,
                                                              String sortType,
                                                              String taskTypeKey,
                                                              String filterTypeKey){
        // Every overload ends here; page, pageSize and the three string keys go to the service
        // unchanged, and the mapping below runs on the IO thread because observeOn comes after it.
        return  getRequestService().getTaskListForGoods(page, pageSize, sortType,taskTypeKey,filterTypeKey)
                .map(new Function<BaseListResponse<TaskListBean>,List<TaskListBean>>(){

                    @Override
                    public List<TaskListBean> apply(BaseListResponse<TaskListBean> response) {
                        // A response flagged unsuccessful becomes a ServerCodeErrorException.
                        // Throwing inside map makes RxJava end the stream with onError, so
                        // subscribers get either the list or an error, never a failed response.
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response);
                        }
                        // Only the list part of the BaseListResponse is emitted; the wrapper
                        // itself is not passed on.
                        return response.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务列表
     * @param page 页码
     * @param pageSize 每页元素数量
     */
    public Observable<BaseResponse<List<MineTaskItemBean>>> getTaskList(
                                                        int page, int pageSize,
                                                        String taskType,
                                                        String searchKey){
        // Returns the raw BaseResponse without checking isSuccess, so the subscriber must inspect
        // it; the request still runs on the IO scheduler and is delivered on the main thread.
        return  getRequestService().getTaskList(page, pageSize,taskType,searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务中心更新信息
     */
    public Observable<TaskUpdateBean> getTaskUpdateInfo(){
        // Unwraps the response: an unsuccessful one becomes a ServerCodeErrorException error, and
        // a successful one emits just getData().
        return getRequestService().getTaskUpdateInfo()
                .map(new Function<BaseResponse<TaskUpdateBean>, TaskUpdateBean>(){

                    @Override
                    public TaskUpdateBean apply(BaseResponse<TaskUpdateBean> taskUpdateBeanBaseResponse) throws Exception {
                        if(!taskUpdateBeanBaseResponse.isSuccess()){
                            throw new ServerCodeErrorException(taskUpdateBeanBaseResponse);
                        }
                        return taskUpdateBeanBaseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务商品详情
     * @param taskOrderId 任务 id
     */
    public Observable<TaskDetailsForGoodsBean> getTaskDetailsForGoods(String taskOrderId){
        // Same unwrap rule as getTaskUpdateInfo; taskOrderId is passed straight to the service.
        return getRequestService().getTaskDetailsForGoods(taskOrderId)
                .map(new Function<BaseResponse<TaskDetailsForGoodsBean>, TaskDetailsForGoodsBean>(){

                    @Override
                    public TaskDetailsForGoodsBean apply(BaseResponse<TaskDetailsForGoodsBean> taskDetailsBeanBaseResponse) {
                        if(!taskDetailsBeanBaseResponse.isSuccess()){
                            throw new ServerCodeErrorException(taskDetailsBeanBaseResponse);
                        }
                        return taskDetailsBeanBaseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务更新详情
     * @param taskOrderId 任务更新 id
     */
    public Observable<TaskUpdateDetailsForGoodsBean> getTaskUpdateDetailsForGoods(String taskOrderId){
        // Calls the update-details endpoint with the same unwrap rule: failure becomes onError,
        // and success emits only the data object.
        return getRequestService().getTaskUpdateDetailsForGoods(taskOrderId)
                .map(new Function<BaseResponse<TaskUpdateDetailsForGoodsBean>, TaskUpdateDetailsForGoodsBean>(){

                    @Override
                    public TaskUpdateDetailsForGoodsBean apply(BaseResponse<TaskUpdateDetailsForGoodsBean> taskUpdateDetailsForGoodsBeanBaseResponse) {
                        if(!taskUpdateDetailsForGoodsBeanBaseResponse.isSuccess()){
                            throw new ServerCodeErrorException(taskUpdateDetailsForGoodsBeanBaseResponse);
                        }
                        return taskUpdateDetailsForGoodsBeanBaseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务商户详情
     * @param taskOrderId 任务 id
     */
    public Observable<TaskDetailsForGoodsBean> getTaskShopDetailsForGoods(String taskOrderId){
        // Shares TaskDetailsForGoodsBean and the unwrap rule with getTaskDetailsForGoods, but
        // calls a different service method, getTaskShopDetailsForGoods.
        return getRequestService().getTaskShopDetailsForGoods(taskOrderId)
                .map(new Function<BaseResponse<TaskDetailsForGoodsBean>, TaskDetailsForGoodsBean>(){

                    @Override
                    public TaskDetailsForGoodsBean apply(BaseResponse<TaskDetailsForGoodsBean> taskDetailsBeanBaseResponse) {
                        if(!taskDetailsBeanBaseResponse.isSuccess()){
                            throw new ServerCodeErrorException(taskDetailsBeanBaseResponse);
                        }
                        return taskDetailsBeanBaseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务商家业务类型列表
     * @param platformType 平台类型
     */
    public Observable<BaseResponse<List<TaskBusinessTypeBean>>> getTaskShopTypeList(String platformType){
        // platformType is sent as given; the response is not unwrapped, so the subscriber checks
        // isSuccess.
        return getRequestService().getTaskShopTypeList(platformType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务商家业务类型列表
     */
    public Observable<BaseResponse<List<TaskBusinessTypeBean>>> getTaskPublishShopTypeList(){
        // Unlike getTaskShopTypeList, this takes no platform argument and calls a separate
        // publish-side endpoint, again returning the raw response.
        return getRequestService().getTaskPublishShopTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务用户类型列表
     */
    public Observable<BaseResponse<List<TaskUserTypeBean>>> getTaskUserTypeList(){
        // Raw response passthrough, requested on the IO scheduler and observed on the main thread.
        return getRequestService().getTaskUserTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处理任务收藏
     */
    public Observable<BaseResponse> handleTaskCollect(String taskId, boolean isCollect){
        // The flag picks one of two endpoints. Both branches assign result, so the scheduler calls
        // below always act on the Observable the service returned.
        Observable<BaseResponse> result = null;
        // true calls the collect endpoint and false the un-collect endpoint, with the same taskId
        // in both.
        if(isCollect){
            result = getRequestService().handleTaskCollect(taskId);
        }else{
            result =  getRequestService().handleTaskUnCollect(taskId);
        }
        return result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交任务（提交工单）
     */
    public Observable<BaseResponse> submitTask(String taskOrderId){
        // taskOrderId identifies the work order being submitted; success is not checked here.
        return  getRequestService().submitTask(taskOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除用户任务图片
     */
    public Observable<BaseResponse> deleteTaskPic(String taskOrderId,String picPath){
        // Deletes one picture; deleteMultTaskPic builds one of these per picture.
        return  getRequestService().deleteTaskPic(taskOrderId,picPath)
                .map(new Function<BaseResponse, BaseResponse>(){

                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        if(!response.isSuccess()){
                            // Passes code and message rather than the whole response, but the
                            // effect matches the other methods: a failed deletion ends this
                            // Observable with an error.
                            throw new ServerCodeErrorException(response.getCode(),response.getMessage());
                        }
                        // The successful response itself is emitted, since there is no payload to
                        // unwrap.
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除多个任务图片
     */
    public Observable<String> deleteMultTaskPic(String taskOrderId,List<String> pics){
        // Each entry is a separate deletion Observable, and none is subscribed until the zipped
        // result below is.
        List<Observable<BaseResponse>> postList = new ArrayList<>();
        for(String pic : pics){
            // Each pic goes through deleteTaskPic, so every deletion runs on the IO scheduler, and
            // a server failure for any one of them becomes an error.
            postList.add(deleteTaskPic(taskOrderId,pic));
        }

        // zip waits for one response from every deletion and then emits a single string as a
        // completion signal. If any deletion errors, zip ends the whole result with that error.
        // For three pictures, three requests run and one value arrives after all three succeed.
        return Observable.zip(postList, new Function<Object[], String>() {

            @Override
            public String apply(Object[] objects) throws Exception {
                // The emitted value carries no information; subscribers only react to its arrival.
                return "";
            }
        });
    }

    /**
     * 获取商户任务未读工单数消息列表
     */
    public Observable<BaseResponse<BusinessTaskUnReadListBean>> getShopTaskUnReadList(){
        // Returns the unread message list wrapper raw; the subscriber checks success.
        return getRequestService().getTaskShopUnReadList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取商户任务未读工单数
     */
    public Observable<BaseResponse<BusinessTaskUnReadBean>> getShopTaskUnRead(){
        // Count-only counterpart of getShopTaskUnReadList, also returned raw.
        return getRequestService().getTaskShopUnRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务中心撤销工单
     */
    public Observable<BaseResponse> cancelTask(TaskOrderIdRequest request){
      // The request object carries the task order id. Cancel, delete and comment all take
      // TaskOrderIdRequest but call different service methods.
      return  getRequestService().cancelTask(request)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务中心删除工单
     */
    public Observable<BaseResponse> deleteTask(TaskOrderIdRequest request){
        // Same request type as cancelTask, sent to the delete endpoint; the response is not
        // checked here.
        return  getRequestService().deleteTask(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务评论
     */
    public Observable<BaseResponse> commentTask(TaskOrderIdRequest request){
        // Reuses TaskOrderIdRequest for commenting; the raw response goes to the subscriber.
        return  getRequestService().commentTask(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务确认订单
     */
    public Observable<BaseResponse> taskConfirmMakeCollection(ConfirmCollectRequest request){
        // Posts the confirm-collection request; the subscriber handles both success and failure
        // codes.
        return  getRequestService().taskConfirmMakeCollection(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务中心写物流
     */
    public Observable<BaseResponse> writeTaskTrackingNumber(TaskWriteTrackingNumberRequest request){
        // The tracking number travels inside the request object to the service's
        // writeTrackingNumber.
        return  getRequestService().writeTrackingNumber(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务中心写订单号
     */
    public Observable<BaseResponse> writeTaskOrderNumber(TaskWriteOrderNumberRequest request){
        // Order-number counterpart of writeTaskTrackingNumber, also returned raw.
        return  getRequestService().writeOrderNumber(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务用户角色信息
     */
    public Observable<UserRoleBean> getTaskRoleInfo(){
        // Unwraps the role info; an unsuccessful response is raised as ServerCodeErrorException.
        return getRequestService().getTaskRoleInfo()
                .map(new Function<BaseResponse<UserRoleBean>,UserRoleBean>(){

                    @Override
                    public UserRoleBean apply(BaseResponse<UserRoleBean> userRoleBeanBaseResponse) {
                        if(!userRoleBeanBaseResponse.isSuccess()){
                            throw new ServerCodeErrorException(userRoleBeanBaseResponse);
                        }
                        return userRoleBeanBaseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取商户店铺列表
     */
    public Observable<BaseResponse<List<ShopPlatformBean>>> getShopPlatformList(){
        // Returns the merchant's shop list as a raw response.
        return getRequestService().getShopPlatFormList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加店铺信息
     */
    public Observable<BaseResponse> uploadShopInfo(String platformType, String name, String url, String shopType){
        // Builds the request fields by key: platform_type, name, url and shop_type are handed to
        // uploadShopInfo as written, so renaming a key changes the request. Null arguments are
        // stored as null values, which HashMap accepts.
        HashMap<String, String> map = new HashMap<>();
        map.put("platform_type", platformType);
        map.put("name", name);
        map.put("url", url);
        map.put("shop_type", shopType);
        return getRequestService().uploadShopInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 商户查询自己发布的任务列表
     * @param page 页码
     * @param pageSize 每页元素数量
     */
    public Observable<List<ShopTaskListBean>> getTaskListForShop(int page, int pageSize, String type){

        // type is passed unchanged to the service along with the paging values.
        return  getRequestService().getTaskListForShop(page, pageSize,type)
                .map(new Function<BaseResponse<List<ShopTaskListBean>>,List<ShopTaskListBean>>(){
                    @Override
                    public List<ShopTaskListBean> apply(BaseResponse<List<ShopTaskListBean>> response) {
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response);
                        }
                        // A null payload becomes an empty list. RxJava 2 treats a null returned
                        // from map as an error, so this guard means subscribers always get a list.
                        return response.getData()==null?new ArrayList<>(): response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户任务中心获取列表
     * @param page 页码
     * @param pageSize 每页元素数量
     */

    public Observable<List<TaskOrderBean>> getTaskOrderListForShop(int page,int pageSize){
        // Paging request for the merchant task center, unwrapped the same way as
        // getTaskListForShop.
        return  getRequestService().getTaskBusinessOrderList(page, pageSize)
                .map(new Function<BaseResponse<List<TaskOrderBean>>,List<TaskOrderBean>>(){
                    @Override
                    public List<TaskOrderBean> apply(BaseResponse<List<TaskOrderBean>> response) {
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response);
                        }
                        // Same null guard: missing data yields an empty list rather than a null
                        // emission.
                        return response.getData()==null?new ArrayList<>(): response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户任务中心根据id获取列表
     */

    public Observable<TaskOrderBean> getTaskOrderTypeListForShop(String type,int page){
        // type and page go to the service, and the success path emits a single TaskOrderBean
        // rather than a list.
        return  getRequestService().getTaskBusinessOrderTypeList(type,page)
                .map(new Function<BaseResponse<TaskOrderBean>,TaskOrderBean>(){
                    @Override
                    public TaskOrderBean apply(BaseResponse<TaskOrderBean> response) {
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户任务中心处理工单
     */
    public Observable<BaseResponse> businessTaskConfirmSubmit(BusinessConfirmSubmitRequest request){
        // Merchant approval of a work order; the raw response goes to the subscriber.
        return  getRequestService().taskBusinessConfirmSubmit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户任务中心拒绝工单
     */
    public Observable<BaseResponse> businessTasRejectSubmit(BusinessRejectSubmitRequest request){
        // Rejection counterpart of businessTaskConfirmSubmit, also returned raw.
        return  getRequestService().taskBusinessRejectSubmit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户结束任务
     */
    public Observable<BaseResponse> businessTaskFinishOrder(BusinessTaskFinishOrderBean request){
        // The finish request is sent as given, and the response is returned unchecked.
        return  getRequestService().businessTaskFinishOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 任务商户上线
     */
    public Observable<BaseResponse> businessTaskOnline(BusinessTaskOrderIdRequest request){
        // Online, offline and cancel-audit all take BusinessTaskOrderIdRequest and differ only in
        // the service method they call.
        return  getRequestService().businessTaskOnline(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务商户下线
     */
    public Observable<BaseResponse> businessTaskOffline(BusinessTaskOrderIdRequest request){
        // Offline counterpart of businessTaskOnline, returned raw.
        return  getRequestService().businessTaskOffline(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户任务取消审核
     */
    public Observable<BaseResponse> businessTaskCancelAudit(BusinessTaskOrderIdRequest request){
        // Cancels the audit for the task in the request; the raw response goes to the subscriber.
        return  getRequestService().businessTaskCancelAudit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务发布基本信息
     */
    public Observable<TaskHallBean> getTaskPlatformTypeInfo() {
        // Unwraps the publishing base info; failure becomes onError.
        return getRequestService().getTaskPlatformTypeInfo()
                .map(new Function<BaseResponse<TaskHallBean>, TaskHallBean>() {
                    @Override
                    public TaskHallBean apply(BaseResponse<TaskHallBean> response) {
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商家发布任务,返回的是订单信息
     */
    public Observable<TaskPayOrderBean> publishTask(PublishTaskBean task){
        // 1、查看是否有视频或图片需要上传，有的话，先上传，再把上传获取到的网络地址带有发布任务接口请求参数，实施发布商品
        List<Observable<String>> uploadFiles = new ArrayList<>();
        // The video is added first, so when present its upload result is objects[0] in the zip
        // below; the picture uploads follow in list order.
        if(!TextUtils.isEmpty(task.getLocaleVideo())){
            uploadFiles.add(HttpRepository.getUploadRepository().uploadFileByOss(task.getLocaleVideo()));
        }
        // A null or empty picture list adds no uploads.
        if(task.getLocalePic()!=null && task.getLocalePic().size()>0){
            for(String pic : task.getLocalePic()){
                uploadFiles.add(HttpRepository.getUploadRepository().uploadFileByOss(pic));
            }
        }
        //2、上传视频和图片的同时，组织发布任务需要的网络地址拼接字符串
        return Observable.zip(uploadFiles, new Function<Object[], PublishTaskBean>() {
            @Override
            public PublishTaskBean apply(Object[] objects) throws Exception {
                // 2.1 拼接视频网络地址
                if (!TextUtils.isEmpty(task.getLocaleVideo())) {
                    // Relies on the ordering above: when a local video was set, the first zipped
                    // value is its URL.
                    task.setVideo(objects[0].toString());
                }
                // 2.2 拼接图片网络地址
                if(task.getLocalePic()!=null && task.getLocalePic().size()>0) {
                    StringBuilder picPathBuilder = new StringBuilder();
                    // Walks all results, the video's included, so the video entry has to be
                    // filtered out.
                    for(Object o : objects){
                        // Compares by reference. String.toString() returns the same object, so the
                        // value stored by setVideo is exactly objects[0], and that entry is
                        // skipped. Example: a video plus pictures p1 and p2 give results [V, P1,
                        // P2]; V is skipped and the builder holds ",P1,P2".
                        if(task.getVideo()!= o){
                            picPathBuilder.append(",").append(o.toString());
                        }
                    }
                    // Drops the comma added before the first URL, so ",P1,P2" becomes "P1,P2".
                    picPathBuilder.deleteCharAt(0);
                    task.setPicture_str(picPathBuilder.toString());
                }
                // The caller's bean is changed in place and passed on, now carrying the uploaded
                // URLs.
                return task;
            }
        })
        .flatMap(new Function<PublishTaskBean, ObservableSource<BaseResponse<TaskPayOrderBean>>>() {
            @Override
            public ObservableSource<BaseResponse<TaskPayOrderBean>> apply(PublishTaskBean bean) throws Exception {
                // Sent only after every upload has emitted. A failed upload errors the zip, so
                // this request is never made.
                return getRequestService().publishTask(bean);
            }
        })
        .map(new Function<BaseResponse<TaskPayOrderBean>, TaskPayOrderBean>(){

            @Override
            public TaskPayOrderBean apply(BaseResponse<TaskPayOrderBean> response) {
                // An unsuccessful publish becomes ServerCodeErrorException, and success emits only
                // the order bean.
                if(!response.isSuccess()){
                    throw new ServerCodeErrorException(response);
                }
                return response.getData();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户发布任务更新
     */
    public Observable<BaseResponse> updateTask(UpdateTaskBean task){
        // 1、查看是否有视频或图片需要上传，有的话，先上传，再把上传获取到的网络地址追加到原网络地址字符串
        // 带有发布任务接口请求参数，实施发布商品
        List<Observable<String>> uploadFiles = new ArrayList<>();
        // Same ordering as publishTask: a local video is uploaded first, so its URL lands in
        // objects[0].
        if(!TextUtils.isEmpty(task.getLocaleVideo())){
            uploadFiles.add(HttpRepository.getUploadRepository().uploadFileByOss(task.getLocaleVideo()));
        }
        if(task.getLocalePic()!=null && task.getLocalePic().size()>0){
            for(String pic : task.getLocalePic()){
                uploadFiles.add(HttpRepository.getUploadRepository().uploadFileByOss(pic));
            }
        }
        // 如果没有图片和视频需要上传，
        if(uploadFiles.size()<=0){
            // With nothing new to upload, the already-uploaded media are reused directly and the
            // update is sent without a zip.
            if(!TextUtils.isEmpty(task.getUploadedVideo())){
                task.setVideo(task.getUploadedVideo());
            }
            // 拼接图片网络地址
            if(task.getUploadedPic()!=null && task.getUploadedPic().size()>0) {
                StringBuilder picPathBuilder = new StringBuilder();
                for(String s : task.getUploadedPic()){
                    // Blank entries are skipped so the joined string has no empty segments.
                    if(!TextUtils.isEmpty(s)){
                        picPathBuilder.append(",").append(s);
                    }
                }
                // Guarded because every entry may have been blank, leaving no leading comma to
                // trim.
                if(picPathBuilder.length()>0){
                    picPathBuilder.deleteCharAt(0);
                }
                // Example: uploaded pictures a, blank and b build ",a,b", which is trimmed to
                // "a,b".
                task.setPicture_str(picPathBuilder.toString());
            }
            // Direct request path; the response is returned raw.
            return getRequestService().businessTaskUpdatePublish(task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{
            //2、上传视频和图片的同时，组织发布任务需要的网络地址拼接字符串
            return Observable.zip(uploadFiles, new Function<Object[], UpdateTaskBean>() {
                @Override
                public UpdateTaskBean apply(Object[] objects) throws Exception {
                    // 2.1 拼接视频网络地址
                    if (!TextUtils.isEmpty(task.getUploadedVideo())) {
                        // The previously uploaded video is set first, and a new local video then
                        // overwrites it on the next check, so a fresh upload wins.
                        task.setVideo(task.getUploadedVideo());
                    }
                    if (!TextUtils.isEmpty(task.getLocaleVideo())) {
                        // objects[0] is the new video URL because the video upload was added to
                        // the list first.
                        task.setVideo(objects[0].toString());
                    }
                    // 2.2 拼接图片网络地址
                    List<String> picUrls = new ArrayList<>();
                    // Existing picture URLs come first and newly uploaded ones follow, so old
                    // pictures keep their place ahead of new ones.
                    if(task.getUploadedPic()!=null && task.getUploadedPic().size()>0) {
                        picUrls.addAll(task.getUploadedPic());
                    }
                    if(task.getLocalePic()!=null && task.getLocalePic().size()>0) {
                        // objects also holds the video URL when a local video was uploaded; the
                        // equals check below removes it.
                        for(Object o :objects){
                            picUrls.add(o.toString());
                        }
                    }
                    if(picUrls.size()>0){
                        StringBuilder picPathBuilder = new StringBuilder();
                        for(String s : picUrls){
                            // Skips any URL equal to the chosen video. Example: uploaded pictures
                            // a and b, a local video and one local picture give objects [V, P] and
                            // picUrls [a, b, V, P]. After V is skipped, the builder holds
                            // ",a,b,P", trimmed to "a,b,P".
                            if(task.getVideo()==null || !task.getVideo().equals(s)){
                                picPathBuilder.append(",").append(s);
                            }
                        }
                        // Removes the comma placed before the first kept URL.
                        picPathBuilder.deleteCharAt(0);
                        task.setPicture_str(picPathBuilder.toString());
                    }
                    return task;
                }
                })
                .flatMap(new Function<UpdateTaskBean, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(UpdateTaskBean bean) throws Exception {
                        // The update is posted only after all uploads have emitted; its scheduler
                        // calls match those on the outer chain.
                        return getRequestService().businessTaskUpdatePublish(bean)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 获取任务支付方式列表
     */
    public Observable<List<TaskPayWayBean>> getTaskPayWayList() {
        // Unwraps the pay-way list; failure becomes onError.
        return getRequestService().getTaskPayWayList()
                .map(new Function<BaseResponse<List<TaskPayWayBean>>, List<TaskPayWayBean>>() {
                    @Override
                    public List<TaskPayWayBean> apply(BaseResponse<List<TaskPayWayBean>> response) {
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 余额支付任务订单
     */
    public Observable<BaseResponse> payTaskByBalance(String orderId, String payPassword){
        // Balance payment sends the order id as out_trade_no, pay_type balance and the payment
        // password. The response is raw, so the subscriber reads the result.
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no", orderId);
        map.put("pay_type", "balance");
        map.put("pay_password", payPassword);
        return getRequestService().payTaskByBalance(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付宝支付任务订单
     */
    public Observable<String> payTaskByAlipay(String orderId){
        // Uses the same order-id key with pay_type alipay and no password.
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no", orderId);
        map.put("pay_type", "alipay");
        return getRequestService().payTaskByAlipay(map)
                .map(new Function<BaseResponse<String>, String>(){

                    @Override
                    public String apply(BaseResponse<String> response) throws Exception {
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response);
                        }
                        // Emits only the string payload of a successful response.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取0元购任务
     */
    public Observable<List<TaskListBean>> get0YuanGou(int page,int pageSize){
        // Same unwrap as getTaskListForGoods: unsuccessful responses error out, and success emits
        // the list data.
        return getRequestService().get0YuanGou(page,pageSize)
                .map(new Function<BaseListResponse<TaskListBean>, List<TaskListBean>>() {
                    @Override
                    public List<TaskListBean> apply(BaseListResponse<TaskListBean> taskListBeanBaseListResponse) throws Exception {
                        if(!taskListBeanBaseListResponse.isSuccess()){
                            throw  new ServerCodeErrorException(taskListBeanBaseListResponse);
                        }
                        return taskListBeanBaseListResponse.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取试体验任务，出错时返回空列表
     */
    public Observable<List<TaskListBean>> getShiTiYan(int page,int pageSize){
        // Same endpoint pattern as get0YuanGou, with an error fallback added after the map.
        return getRequestService().getShiTiYan(page,pageSize)
                .map(new Function<BaseListResponse<TaskListBean>, List<TaskListBean>>() {
                    @Override
                    public List<TaskListBean> apply(BaseListResponse<TaskListBean> response) throws Exception {
                        if(!response.isSuccess()){
                            // Thrown here but caught by onErrorReturn below, so this method never
                            // ends with a server-code error.
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getListData();
                    }
                })
                .onErrorReturn(new Function<Throwable, List<TaskListBean>>(){

                    @Override
                    public List<TaskListBean> apply(Throwable throwable) throws Exception {
                        // Any error from the request or the map, including network failures, is
                        // replaced by an empty list and the stream completes normally. Subscribers
                        // therefore see an empty list both on failure and when there are no tasks.
                        return new ArrayList<>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务中心充值金额和充值方式
     */
    public Observable<BaseResponse<TaskChargeBean>> getTaskCharge(BusinessTaskGetChargeRequest request){
        // Raw passthrough of the charge amounts and methods for the given request.
        return getRequestService().getTaskCharge(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *获取最近任务
     */
    public Observable<List<TaskListBean>> getLastTaskList(int page, int pageSize, int collect){
        // collect is an int forwarded unchanged with the paging values; the response is unwrapped
        // to its list.
        return getRequestService().getLastTaskList(page, pageSize,collect)
                .map(new Function<BaseListResponse<TaskListBean>, List<TaskListBean>>() {
                    @Override
                    public List<TaskListBean> apply(BaseListResponse<TaskListBean> baseListResponse) throws Exception {
                        if(!baseListResponse.isSuccess()){
                            throw  new ServerCodeErrorException(baseListResponse);
                        }
                        return baseListResponse.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收藏夹任务
     */
    public Observable<CollectTaskBean> getCollectTaskList(int page, int pageSize){
        return getRequestService().getCollectTaskList(page, pageSize)
                .map(new Function<BaseListResponse<TaskListBean>, CollectTaskBean>() {
                    @Override
                    public CollectTaskBean apply(BaseListResponse<TaskListBean> taskListBeanBaseListResponse) throws Exception {
                        if(!taskListBeanBaseListResponse.isSuccess()){
                            throw  new ServerCodeErrorException(taskListBeanBaseListResponse);
                        }
                        CollectTaskBean collectListBean = new CollectTaskBean();
                        // Combines the response's list part with the recommendation list from its
                        // data object into one bean, so a single emission feeds both.
                        collectListBean.setList(taskListBeanBaseListResponse.getListData());
                        collectListBean.setRecommend_list(taskListBeanBaseListResponse.getData().getRecommend_list());
                        return collectListBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户任务异议订单
     */
    public Observable<BusinessTaskDissentOrderBean> businessTaskDissentOrder(BusinessTaskDissentOrderIdRequest request){
        // The service returns the bean type directly rather than a BaseResponse, so there is no
        // isSuccess check at this layer.
        return getRequestService().businessTaskDissentOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商户任务异议订单拉取订单信息
     */
    public Observable<BaseResponse<BusinessTaskDissentOrderViewBean>> businessTaskDissentOrderView(BusinessTaskDissentOrderIdRequest request){
        // Returns the dissent order view raw for the subscriber to check.
        return getRequestService().businessTaskDissentOrderView(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交商户任务异议订单
     */
    public Observable<BaseResponse> businessTaskSubmitDissentOrder(BusinessTaskDissentOrderSubmitRequest request){
        // Submits the dissent; the raw response goes to the subscriber.
        return getRequestService().businessTaskSubmitDissentOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信用分信息
     */
    public Observable<UserCreditBean> getUserCreditInfo(){
        // Unwraps the credit info; failure becomes onError.
        return getRequestService().getUserCreditInfo()
                .map(new Function<BaseResponse<UserCreditBean>, UserCreditBean>() {
                    @Override
                    public UserCreditBean apply(BaseResponse<UserCreditBean> userCreditBeanBaseResponse) throws Exception {
                        if(!userCreditBeanBaseResponse.isSuccess()){
                            throw  new ServerCodeErrorException(userCreditBeanBaseResponse);
                        }
                        return userCreditBeanBaseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取冻结详情
     */
    public Observable<BaseResponse<FreezeDetailBean>> getUserFreezeDetail(String crpId){
        // crpId is passed unchanged, and the freeze detail comes back raw.
        return getRequestService().getUserFreezeDetail(crpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 解冻
     */
    public Observable<BaseResponse> userUnFreeze(String crpId){
        // Takes the same crpId as getUserFreezeDetail; the unfreeze response is returned raw.
        return getRequestService().userUnFreeze(crpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 根据时间段获取冻结列表
     * @param startTime 开始时间毫秒值
     * @param endTime 结束时间毫秒值
     */
    public Observable<BaseResponse<FreezeBean>> getUserFreezeList(Long startTime, Long endTime){
        // A null startTime leaves startDay null, and that null goes to the service as is; endTime
        // below follows the same rule.
        String startDay = null;
        if(startTime!=null){
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startTime);
            // Calendar.MONTH is zero-based, so one is added, and January (0) is written as "01".
            // The day is taken in the device's default time zone, and %d always uses ASCII
            // digits.
            startDay  = String.format(Locale.US,"%d-%02d-%02d",c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1,c.get(Calendar.DATE));
        }
        // The end bound is formatted like the start. For example, an instant on the fifth day of
        // the third month comes out as the year followed by -03-05.
        String endDay = null;
        if(endTime!=null){
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(endTime);
            endDay = String.format(Locale.US,"%d-%02d-%02d",c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1,c.get(Calendar.DATE));
        }
        // Both day strings, either of which may be null, are sent with the usual IO and
        // main-thread scheduling.
        return getRequestService().getUserFreezeList(startDay, endDay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
