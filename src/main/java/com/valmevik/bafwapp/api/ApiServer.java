package com.valmevik.bafwapp.api;

import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.cert.model.CardreapplyModel;
import com.valmevik.bafwapp.ui.cert.model.CertinfoModel;
import com.valmevik.bafwapp.ui.cert.model.LicenseInfoModel;
import com.valmevik.bafwapp.ui.cert.model.SorpModel;
import com.valmevik.bafwapp.ui.cert.model.TLicModel;
import com.valmevik.bafwapp.ui.cert.model.TraininfoModel;
import com.valmevik.bafwapp.ui.query.model.EmployeeModel;
import com.valmevik.bafwapp.ui.query.model.EmployeeSimpleModel;
import com.valmevik.bafwapp.ui.query.model.GuardModel;
import com.valmevik.bafwapp.ui.query.model.GuardPServiceModel;
import com.valmevik.bafwapp.ui.query.model.SpointInfoModel;
import com.valmevik.bafwapp.ui.loginreg.model.SeuModel;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.model.SscModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;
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
    @POST("app/getTodayClock")
    Observable<com.valmevik.bafwapp.ui.clock.model.AttendanceModel> getTodayClock(@Body RequestBody body);

    @POST("app/clockIn")
    Observable<com.valmevik.bafwapp.ui.clock.model.AttendanceModel> clockIn(@Body RequestBody body);

    @POST("app/clockOut")
    Observable<com.valmevik.bafwapp.ui.clock.model.AttendanceModel> clockOut(@Body RequestBody body);

    @Multipart
    @POST("app/photoclockIn")
    Call<com.valmevik.bafwapp.ui.clock.model.AttendanceModel> photoclockIn(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("app/photoclockOut")
    Call<com.valmevik.bafwapp.ui.clock.model.AttendanceModel> photoclockOut(@Part List<MultipartBody.Part> parts);

    @POST("app/listMonthClock")
    Observable<List<com.valmevik.bafwapp.ui.clock.model.AttendanceModel>> listMonthClock(@Body RequestBody body);


    // ---- note ----
    @POST("app/getNoteList")
    Observable<PagedataModel<com.valmevik.bafwapp.ui.note.model.NoteModel>> getNoteList(@Body RequestBody body);

    @POST("app/addNote")
    Observable<JSONObject> addNote(@Body RequestBody body);

    @POST("app/editNote")
    Observable<JSONObject> editNote(@Body RequestBody body);

    @POST("app/deleteNote")
    Observable<JSONObject> deleteNote(@Body RequestBody body);

    @POST("app/markNote")
    Observable<JSONObject> markNote(@Body RequestBody body);

    @POST("app/cancelMarkNote")
    Observable<JSONObject> cancelMarkNote(@Body RequestBody body);


    // ---- advise ----
    @POST("app/getAdviseList")
    Observable<PagedataModel<com.valmevik.bafwapp.ui.advise.model.AdviseModel>> getAdviseList(@Body RequestBody body);

    @POST("app/submitAdvise")
    Observable<JSONObject> submitAdvise(@Body RequestBody body);

    @POST("app/getPcsList")
    Observable<PagedataModel<com.valmevik.bafwapp.model.DicdataModel>> getPcsList(@Body RequestBody body);


    // ---- queryapply ----
    @POST("app/getQueryapplyList")
    Observable<PagedataModel<com.valmevik.bafwapp.ui.queryapply.model.QueryapplyModel>> getQueryapplyList(@Body RequestBody body);

    @POST("app/submitQueryapply")
    Observable<JSONObject> submitQueryapply(@Body RequestBody body);


    // ---- cert ----
    @POST("app/getCertInfo")
    Observable<CertinfoModel> getCertInfo(@Body RequestBody body);

    @POST("app/getMyYearStar")
    Observable<Integer> getMyYearStar(@Body RequestBody body);

    @POST("app/getTrainInfo")
    Observable<List<TraininfoModel>> getTrainInfo();

    @POST("app/getTlicInfo")
    Observable<List<TLicModel>> getTlicInfo();

    @POST("app/getSorpList")
    Observable<List<SorpModel>> getSorpList(@Body RequestBody body);

    @POST("app/getMyExamInfo")
    Observable<Map<String, String>> getMyExamInfo(@Body RequestBody body);

    @POST("app/submitReapply")
    Observable<JSONObject> submitReapply(@Body RequestBody body);

    @POST("app/getCardreapplyList")
    Observable<List<CardreapplyModel>> getCardreapplyList(@Body RequestBody body);

    @POST("app/cancelReapply")
    Observable<JSONObject> cancelReapply(@Body RequestBody body);

    @POST("app/getSscCertInfo")
    Observable<LicenseInfoModel> getSscCertInfo(@Body RequestBody body);

    // ---- query ----
    @POST("app/getAllGuardList")
    Observable<PagedataModel<GuardModel>> getAllGuardList(@Body RequestBody body);

    @POST("app/parseQrcode")
    Observable<Map<String, String>> parseQrcode(@Body RequestBody body);

    @POST("app/getGuardDetailByCid")
    Observable<GuardModel> getGuardDetailByCid(@Body RequestBody body);

    @POST("app/getTlicInfoByCid")
    Observable<List<TLicModel>> getTlicInfoByCid(@Body RequestBody body);

    @POST("app/getTrainInfoByCid")
    Observable<List<TraininfoModel>> getTrainInfoByCid(@Body RequestBody body);

    @POST("app/getSpointInfo")
    Observable<List<GuardPServiceModel>> getSpointInfo(@Body RequestBody body);

    @POST("app/getSpointList")
    Observable<PagedataModel<SpointInfoModel>> getSpointList(@Body RequestBody body);

    @POST("app/getGuardList")
    Observable<PagedataModel<EmployeeSimpleModel>> getGuardList(@Body RequestBody body);

    @POST("app/getGuardDetail")
    Observable<EmployeeModel> getGuardDetail(@Body RequestBody body);

    // ---- largeactivity ----
    @POST("app/getActivityList")
    Observable<PagedataModel<com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel>> getActivityList(@Body RequestBody body);

    @POST("app/getActivityDetail")
    Observable<com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel> getActivityDetail(@Body RequestBody body);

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
    @POST("app/getInfoList")
    Observable<PagedataModel<InfomationModel>> getInfoList(@Body RequestBody body);

    @POST("app/getTotalScore")
    Observable<Map<String, Integer>> getTotalScore(@Body RequestBody body);

    @POST("app/getMyInfoNotice")
    Observable<PagedataModel<InfomationNoticeModel>> getMyInfoNotice(@Body RequestBody body);

    @POST("app/submitInfomation")
    Observable<JSONObject> submitInfomation(@Body RequestBody body);

    @POST("app/getDispatchInfoList")
    Observable<PagedataModel<InfomationModel>> getDispatchInfoList(@Body RequestBody body);

    @POST("app/dispatchFeedback")
    Observable<JSONObject> dispatchFeedback(@Body RequestBody body);


    // ---- clue ----
    @POST("app/getFeedbackList")
    Observable<PagedataModel<InfomationModel>> getFeedbackList(@Body RequestBody body);

    @POST("app/submitFeedback")
    Observable<JSONObject> submitFeedback(@Body RequestBody body);


    // ---- examtrain ----
    @POST("app/getClassList")
    Observable<List<com.valmevik.bafwapp.ui.examtrain.model.ClassModel>> getClassList();

    @POST("app/getScheduleList")
    Observable<List<com.valmevik.bafwapp.ui.examtrain.model.ScheduleModel>> getScheduleList(@Body RequestBody body);

    @POST("app/getAjScheduleList")
    Observable<List<com.valmevik.bafwapp.ui.examtrain.model.AjScheduleModel>> getAjScheduleList(@Body RequestBody body);

    @POST("app/getEvalInfo")
    Observable<com.valmevik.bafwapp.ui.examtrain.model.EvalInfoModel> getEvalInfo();

    @POST("app/getClockInfo")
    Observable<Map<String, com.valmevik.bafwapp.ui.examtrain.model.StudentClockModel>> getClockInfo(@Body RequestBody body);

    @POST("app/clock")
    Observable<JSONObject> clock(@Body RequestBody body);


    // ---- jbldtask ----
    @POST("app/getJbldTaskList")
    Observable<PagedataModel<com.valmevik.bafwapp.ui.jbldtask.model.JbldDistributionModel>> getJbldTaskList(@Body RequestBody body);

    @POST("app/acceptJbldTask")
    Observable<JSONObject> acceptJbldTask(@Body RequestBody body);

    @POST("app/jbldTaskFeedback")
    Observable<JSONObject> jbldTaskFeedback(@Body RequestBody body);


    // ---- visitor ----
    @POST("app/checkSsm")
    Observable<com.valmevik.bafwapp.ui.visitor.model.SsmResultModel> checkSsm(@Body RequestBody body);

    @POST("app/submitVisitorInfo")
    Observable<JSONObject> submitVisitorInfo(@Body RequestBody body);

    @POST("app/getVisitorTypeList")
    Observable<PagedataModel<com.valmevik.bafwapp.model.DicdataModel>> getVisitorTypeList(@Body RequestBody body);

}
