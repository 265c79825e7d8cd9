/*
 * Declares Retrofit upload endpoints returning RxJava Observables: a form post to an absolute URL
 * that takes a file's MD5 and type and yields a FileResponse inside BaseResponse, a multipart post
 * of prebuilt parts to the files path under the base URL, and a lookup of an already-stored file
 * by hash.
 */
package com.dradetix.android.http.service;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.response.FileResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * The multipart method sends every part of the list in one request, and checkStorageHash places
 * the hash into the path segment, which Retrofit URL-encodes.
 */
public interface UploadService {

    /**
     * 获取文件上传信息
     *
     * @param md5 文件MD5
     * @param file_type 文件类型
     * @return
     */
    @FormUrlEncoded
    @POST("http://main-api.example/api/files/getStsConfig")
    Observable<BaseResponse<FileResponse>> getUploadInfo(
            @Field("md5") String md5,
            @Field("file_type") String file_type
    );
    /**
     * 上传文件
     *
     * @param requestBody
     * @return
     */
    @Multipart
    @POST("files")
    Observable<FileResponse> upLoadFileByPostV2(
            @Part List<MultipartBody.Part> requestBody
    );

    /**
     * 验证文件是否已上传
     *
     * @param hash
     * @return
     */
    @GET(value = "files/uploaded/{hash}")
    Observable<FileResponse> checkStorageHash(
            @Path("hash") String hash
    );
}
