/*
 * Wraps the certification endpoints of OceanCertificationService as Observables that request on
 * the io scheduler and deliver on the Android main thread. Several methods unwrap BaseResponse
 * themselves and turn a non-success code into ServerCodeErrorException, so subscribers get
 * failures through onError. sendCertification chains three stages on one shared bean: it uploads
 * every picture, stores the returned file ids, reads the current certification through
 * getUserCertificationInfo, and then posts the form.
 */
package com.dradetix.android.http.repository.ocean;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.BaseRespIntercept;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.service.ocean.OceanCertificationService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OceanCertificationRepository extends BaseRepository<OceanCertificationService> {

    /**
     * Names the service interface that matches the type parameter, so getRequestService() below
     * yields OceanCertificationService calls.
     */
    @Override
    protected Class<OceanCertificationService> getServiceClass() {
        return OceanCertificationService.class;
    }

    /**
     * 身份证姓名实名验证
     *
     * @param name 姓名
     * @param number 身份证号
     */
    public Observable<NameIDNumberVerifyInfo> verifyNameAndIDNumber(String name, String number) {
        return getRequestService().verifyNameAndIDNumber(name, number)
                .map(new Function<BaseResponse<NameIDNumberVerifyInfo>, NameIDNumberVerifyInfo>() {
                    @Override
                    public NameIDNumberVerifyInfo apply(BaseResponse<NameIDNumberVerifyInfo> response) throws Exception {
                        // A failed server code becomes an error signal instead of an item, so
                        // onNext only ever sees data from successful responses.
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
     * 身份证姓名实名验证
     *
     * @param name 姓名
     * @param number 身份证号
     */
    public Observable<Object> verifyNameAndIDNumberSanSheng(String name, String number, String picture) {
        // The picture string goes through unchanged with name and number, and BaseRespIntercept
        // handles the unwrapping.
        return getRequestService().verifyNameAndIDNumberSanSheng(name, number, picture)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 人脸验证
     *
     * @param token 人脸识别的token
     */
    public Observable<FaceVerifyInfo> verifyFace(String token) {
        return getRequestService().verifyFace(token)
                .map(new Function<BaseResponse<FaceVerifyInfo>, FaceVerifyInfo>() {
                    @Override
                    public FaceVerifyInfo apply(BaseResponse<FaceVerifyInfo> response) throws Exception {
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
     * 提交认证信息，先上传图片，上传完成后再提交
     *
     * @param bean 提交数据源
     */
    public Observable<BaseResponse> sendCertification(SendCertificationBean bean) {
        //  上传图片
        final List<String> paths = bean.getPicList();
        // One upload Observable is built per picture path, in list order; the zip below combines
        // them.
        List<Observable<Integer>> uploadList = new ArrayList<>();
        for(int i=0; i<paths.size(); i++) {
            String path = paths.get(i);
            Observable<Integer> ob = HttpOceanRepository
                    .getSystemRepository()
                    .uploadFile(path);
            uploadList.add(ob);
        }
        //  上传完毕
        return Observable.zip(uploadList, objects -> {
            List<Integer> idsList = new ArrayList<>();
            for (Object o : objects) {
                idsList.add((Integer) o);
            }
            bean.setFiles(idsList);
            return bean;
        })
        //  已上传，发送
        .flatMap(bean1 -> getUserCertificationInfo().map(userCertificationInfo -> {
            //  被拒绝的个人认证为修改，否则为重新提交
            bean.setUpdate(
                    0L != userCertificationInfo.getId()
                            && "user".equals(userCertificationInfo.getCertification_name())
                            && UserCertificationInfo.CertifyStatusEnum.REJECTED.value == userCertificationInfo.getStatus() );
            return bean;
        }))
        .flatMap(bean2 -> getRequestService()
                .sendUserCertificationInfo(
                        bean.getType(),
                        0,
                        bean.getName(),
                        bean.getNumber(),
                        bean.getFiles().toString(),
                        bean.getDesc()
                )
                .subscribeOn(Schedulers.io())
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取用户认证信息，无数据时返回空的认证信息
     */
    public Observable<UserCertificationInfo> getUserCertificationInfo() {
        return getRequestService().getUserCertificationInfo()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    // A null or empty list yields a fresh UserCertificationInfo instead of an
                    // error, so a successful call always emits one item. When several records come
                    // back, only the first is used.
                    if (null != response.getData() && response.getData().size() > 0) {
                        return response.getData().get(0);
                    } else {
                        return new UserCertificationInfo();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
