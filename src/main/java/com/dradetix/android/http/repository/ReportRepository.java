/*
 * Loads report (complaint) menus and submits reports through the report service, using RxJava
 * Observables that subscribe on io and observe on the Android main thread. Menus come in two
 * levels: a top level fetched by an integer node id, and a second level fetched by the subject id
 * chosen from it. Reports can be submitted either as separate fields or as a request bean.
 */
package com.dradetix.android.http.repository;

import com.dradetix.android.entity.report.ReportBean;
import com.dradetix.android.entity.report.ReportMenuBean;
import com.dradetix.android.entity.report.ReportRequestBean;
import com.dradetix.android.http.service.ReportService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReportRepository extends BaseRepository<ReportService> {


    @Override
    protected Class<ReportService> getServiceClass() {
        return ReportService.class;
    }

    /**
     * @Describe 获取举报菜单
     * @Param nodeId
     */
    public Observable<List<ReportMenuBean>> getReportMenu(int nodeId){
        // Top-level menu, keyed by an integer node id.
        return getRequestService().getReportMenu(nodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 获取二级举报菜单
     * @Param subject_id
     */
    public Observable<List<ReportMenuBean>> getReportMenuTwo(String subject_id){
        // Second-level menu, keyed by the string subject id picked from the first level.
        return getRequestService().getReportMenuTwo(subject_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 举报
     * @param otherUserId
     * @param resourceType
     * @param resourceId
     * @param subjectId
     * @param reason
     * @param description
     */
    public Observable<String> publishReport(long otherUserId, long resourceType, long resourceId, long subjectId, String reason, String description){
        // Field-by-field variant that sends each report attribute as its own argument and emits a
        // String.
        return getRequestService().publishReport(otherUserId, resourceType, resourceId, subjectId, reason, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Bean variant that sends the report as a ReportRequestBean and emits a parsed ReportBean
     * instead of a String.
     */
    public Observable<ReportBean> publishReport(long otherUserId, ReportRequestBean report){
        return getRequestService().publishReport(otherUserId, report)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
