/*
 * Declares the Retrofit HTTP endpoints the app calls: employee registration, login, the
 * applications list, claim document upload, profile update and claim submission. Each method
 * returns an unexecuted Call, so the caller chooses to execute or enqueue it and must handle the
 * reply. Every call takes its headers as a map supplied by the caller, so no header is fixed here.
 * The JSON endpoints send a string-to-string map as the body. The two multipart endpoints send
 * file parts alongside named text parts.
 */
package com.pk.pitb.gov.cylero.network;

import com.pk.pitb.gov.cylero.request.ServerResponse;
import com.pk.pitb.gov.cylero.response.ResponseData;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {


    /**
     * Registration is the only endpoint typed to ServerResponse. Every other endpoint returns
     * ResponseData, so callers parse this reply differently.
     */
    @POST("register_employee")
    Call<ServerResponse> UserRegistration(

            @HeaderMap Map<String, String> headers,
            @Body Map<String, String> value
    );

    @POST("login_employee")
    Call<ResponseData> UserLogin(

            @HeaderMap Map<String, String> headers,
            @Body Map<String, String> value
    );

    @POST("applications_list")
    Call<ResponseData> ApplicationStatus(

            @HeaderMap Map<String, String> headers,
            @Body Map<String, String> value
    );

    @Multipart
    @POST("upload_claim_document")
    Call<ResponseData> uploadFile(
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part[] file,
            @Part("benefit_activity_id") RequestBody activityId,
            @Part("document_type") RequestBody documentType,
            @Part("request_completed") RequestBody requestCompleted,
            @Part("observation_no") RequestBody observation_no
    );

    /**
     * Takes a single file part with no name in its annotation. Each text field is sent as a
     * RequestBody part under the name given in its annotation.
     */
    @Multipart
    @POST("profile_information_update")
    Call<ResponseData> updateProfile(
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part file,
            @Part("mobile_no") RequestBody mobile_no,
            @Part("bank_name") RequestBody bank_name,
            @Part("bank_id") RequestBody bank_id,
            @Part("bank_account_no") RequestBody bank_account_no,
            @Part("mobile_network") RequestBody mobile_network,
            @Part("branch_code") RequestBody branch_code,
            @Part("employee_id") RequestBody employee_id,
            @Part("bank_account_cheque_url") RequestBody bank_account_cheque_url,
            @Part("observation_no") RequestBody observation_no,
            @Part("benefit_activity_id") RequestBody benefit_activity_id
    );

    @POST("apply_claim")
    Call<ResponseData> ApplyClaim(

            @HeaderMap Map<String, String> headers,
            @Body Map<String, String> value
    );

}
