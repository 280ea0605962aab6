package com.valmevik.bafwapp.api;

import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.loginreg.model.SeuModel;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.model.SscModel;
import com.valmevik.bafwapp.ui.loginreg.model.TokenModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 服务器接口。每个请求体都是一个Map的JSON；上传文件用multipart，文件部分名为uploadFile
 */
public interface ApiServer {

    // ---- core: login, registration, home, my page, settings, location ----
    @POST("app/getInitInfo")
    Observable<Map<String, Object>> getInitInfo();

    @POST("app/getNoReadNewsCount")
    Observable<Integer> getNoReadNewsCount();

    @Multipart
    @POST("app/uploadFilesWithParts")
    Call<UploadModel> uploadFilesWithParts(@Part List<MultipartBody.Part> parts);

    @POST("app/login")
    Observable<TokenModel> login(@Body RequestBody body);

    @POST("app/smslogin")
    Observable<TokenModel> smslogin(@Body RequestBody body);

    @POST("app/getSmsCode")
    Observable<SmscodeModel> getSmsCode(@Body RequestBody body);

    @POST("app/getPoliceSmsCode")
    Observable<SmscodeModel> getPoliceSmsCode(@Body RequestBody body);

    @POST("app/getSmsCodeByUername")
    Observable<SmscodeModel> getSmsCodeByUername(@Body RequestBody body);

    @POST("app/activate")
    Observable<JSONObject> activate(@Body RequestBody body);

    @POST("app/register")
    Observable<JSONObject> register(@Body RequestBody body);

    @POST("app/submitUsername")
    Observable<Map<String, Object>> submitUsername(@Body RequestBody body);

    @POST("app/setNewPsw")
    Observable<JSONObject> setNewPsw(@Body RequestBody body);

    @POST("app/getSscList")
    Observable<PagedataModel<SscModel>> getSscList(@Body RequestBody body);

    @POST("app/getSeuList")
    Observable<PagedataModel<SeuModel>> getSeuList(@Body RequestBody body);

    @POST("app/qrcodeEntry")
    Observable<JSONObject> qrcodeEntry(@Body RequestBody body);

    @POST("app/setPassword")
    Observable<JSONObject> setPassword(@Body RequestBody body);

    @POST("app/updateAddrInfo")
    Observable<JSONObject> updateAddrInfo(@Body RequestBody body);

    @POST("app/updateBankInfo")
    Observable<JSONObject> updateBankInfo(@Body RequestBody body);

    @POST("app/setNewMobile")
    Observable<JSONObject> setNewMobile(@Body RequestBody body);

    @POST("app/uploadLocation")
    Observable<JSONObject> uploadLocation(@Body RequestBody body);

    // ---- clock ----


    // ---- note ----


    // ---- advise ----


    // ---- queryapply ----


    // ---- cert ----


    // ---- query ----


    // ---- largeactivity ----
    @POST("app/getActivityList")
    Observable<PagedataModel<com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel>> getActivityList(@Body RequestBody body);

    @POST("app/getActivityDetail")
    Observable<com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel> getActivityDetail(@Body RequestBody body);

    @POST("app/parseQrcode")
    Observable<Map<String, String>> parseQrcode(@Body RequestBody body);

    @POST("app/validateGuard")
    Observable<Map<String, String>> validateGuard(@Body RequestBody body);

    @POST("app/normalSign")
    Observable<JSONObject> normalSign(@Body RequestBody body);

    @Multipart
    @POST("app/compareSign")
    Call<JSONObject> compareSign(@Part List<MultipartBody.Part> parts);

    @POST("app/scanCheck")
    Observable<Map<String, String>> scanCheck(@Body RequestBody body);

    @POST("app/inputCheck")
    Observable<Map<String, String>> inputCheck(@Body RequestBody body);

    @POST("app/submitCheckResult")
    Observable<JSONObject> submitCheckResult(@Body RequestBody body);

    @POST("app/getCheckRecord")
    Observable<PagedataModel<com.valmevik.bafwapp.ui.largeactivity.model.CheckRecordModel>> getCheckRecord(@Body RequestBody body);

    @POST("app/listActivityPost")
    Observable<List<com.valmevik.bafwapp.ui.largeactivity.model.ActivityPostModel>> listActivityPost(@Body RequestBody body);

    @POST("app/getSignRecord")
    Observable<com.valmevik.bafwapp.ui.largeactivity.model.SignRecordResultModel> getSignRecord(@Body RequestBody body);


    // ---- infomation ----


    // ---- clue ----


    // ---- examtrain ----


    // ---- jbldtask ----


    // ---- visitor ----
    @POST("app/checkSsm")
    Observable<com.valmevik.bafwapp.ui.visitor.model.SsmResultModel> checkSsm(@Body RequestBody body);

    @POST("app/submitVisitorInfo")
    Observable<JSONObject> submitVisitorInfo(@Body RequestBody body);

    @POST("app/getVisitorTypeList")
    Observable<PagedataModel<com.valmevik.bafwapp.model.DicdataModel>> getVisitorTypeList(@Body RequestBody body);

}
