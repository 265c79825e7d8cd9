/*
 * Wraps the certification endpoints as RxJava Observables that do their network work on the io
 * scheduler and deliver results on the Android main thread. Most methods pass straight through to
 * the service. sendCertification chains three stages: it uploads every picture, then reads the
 * user's current certification record to choose between updating and creating, and finally posts
 * the bean as JSON. Its stages write onto the caller's SendCertificationBean, so the bean is
 * changed in place while the request runs.
 */
package com.dradetix.android.http.repository;

import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.service.CertificationService;
import com.dradetix.baseproject.http.BaseRepository;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CertificationRepository extends BaseRepository<CertificationService> {


    @Override
    protected Class<CertificationService> getServiceClass() {
        return CertificationService.class;
    }

    /**
     * @Describe 核实姓名身份证号
     * @Param name, idNumber
     */
    public Observable<NameIDNumberVerifyInfo> verifyNameAndIDNumber(String name, String idNumber){
        // Every pass-through here follows the same pattern: subscribeOn(io) moves the request off
        // the caller's thread, and observeOn(mainThread) lets subscribers touch views directly.
        return getRequestService().verifyNameAndIDNumber(name,idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 核实身份证正反面
     * @Param data
     */
    public Observable<FaceVerifyInfo> verifyFace(String data){
        return getRequestService().verifyFace(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 发送实名认证信息
     * @Param data
     */
    public Observable<BaseResponse> sendCertification(SendCertificationBean data){
        // A null picture list throws here, before any Observable exists. With an empty list, zip
        // completes without emitting, so no certification request is sent.
        List<String> picList = data.getPicList();
        List<Observable<Integer>> list = new ArrayList<>();
        for (int i = 0 ; i< picList.size(); i++){
            String path = picList.get(i);
            // Each upload is expected to emit the numeric id the server gives the stored file. zip
            // subscribes to all of them and waits for one id from each.
            Observable<Integer> idObservable = HttpRepository.getUploadRepository().uploadFile(path);
            list.add(idObservable);
        }
        return Observable.zip(
                list, new Function<Object[], SendCertificationBean>() {
                    @Override
                    public SendCertificationBean apply(Object[] ids) throws Exception {
                        // zip passes the ids in the same order as picList, so files[i] is the id
                        // of picture i.
                        List<Integer> files = new ArrayList<>();
                        for(Object id: ids){
                            // Unboxes through Integer. A non-Integer value would throw
                            // ClassCastException and end the stream with an error.
                            files.add((int) id);
                        }
                        // Mutates the caller's bean. The later stages read data directly, and it
                        // is the same object as sendCertificationBean.
                        data.setFiles(files);
                        return data;
                    }

                }).flatMap(sendCertificationBean ->
                        getUserCertificationInfo()
                                .map(userCertificationInfo -> {
                                    // Update only when an existing record (id not 0) is of type
                                    // "user" and was rejected. For example, id 12, "user",
                                    // REJECTED gives true. Id 0, or any other status, gives false
                                    // and a new submission.
                                    boolean isUpdate = userCertificationInfo.getId() != 0 && "user".equals(userCertificationInfo.getCertification_name()) && UserCertificationInfo.CertifyStatusEnum.REJECTED.value == userCertificationInfo.getStatus();
                                    data.setUpdate(isUpdate);
                                    return data;
                                }))
                .flatMap(sendCertificationBean -> {

            // Serialized only after files and the update flag have been set by the earlier stages,
            // so the JSON reflects both.
            String json = new Gson().toJson(data);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            // Picks the endpoint from the flag computed above. Both calls get their own io
            // subscription because this flatMap runs downstream of a main-thread observeOn.
            if(data.isUpdate()){
                return getRequestService().updateUserCertificationInfo(requestBody).subscribeOn(Schedulers.io());
            }else{
                return getRequestService().sendUserCertificationInfo(requestBody).subscribeOn(Schedulers.io());
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 获取用户实名认证信息
     */
    public Observable<UserCertificationInfo> getUserCertificationInfo(){
        return getRequestService().getUserCertificationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 发送Tb认证
     * @Param taobaoId
     */
    public Observable<Object> sendTbCertification(String taobaoId){
        return getRequestService().sendTbCertification(taobaoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 获取第三方认证列表
     */
    public Observable<List<ThirdCertificationBean>> getThirdCertificationList(){
        // Unwraps BaseResponse so subscribers get only the list. In RxJava 2, map may not return
        // null, so a response with null data arrives as an error.
        return getRequestService().getThirdCertificationList()
                .map(new Function<BaseResponse<List<ThirdCertificationBean>>, List<ThirdCertificationBean>>() {
                    @Override
                    public List<ThirdCertificationBean> apply(BaseResponse<List<ThirdCertificationBean>> response) throws Exception {
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
