/*
 * Declares the backend's HTTP endpoints as a Retrofit interface that ApiClient turns into a live
 * proxy, and callers enqueue the Call objects it returns. Request bodies are Gson JsonObjects sent
 * as JSON, and Gson parses each reply into its typed model class. login, authenticateByMobile,
 * updatePassword, forgotPassword and verifyOtp send no Authorization header. Every other endpoint
 * takes the full header value, which WebApiCalls, for example, builds as "Bearer " followed by the
 * token.
 */
package app.network.api;

import apps.janshakti.model.OtpResponse;
import apps.janshakti.model.attendance_list_model.AttendanceListResponse;
import apps.janshakti.model.login_model.LoginResponse;
import apps.janshakti.model.profile_model.ProfileResponse;
import apps.janshakti.model.punch_model.PunchResponse;
import apps.janshakti.model.salary_model.SalaryResponse;
import apps.janshakti.model.spotlite_model.SpotliteResponse;
import apps.janshakti.model.update_emp_photo_model.UpdateEmpPhotoResponse;
import apps.janshakti.model.upload_image_model.UploadImageResponse;
import apps.janshakti.model.user_detail.UserDetailResponse;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Sends its JsonObject body with no Authorization header.
     */
    @POST("userapi/Authenticate")
    Call<LoginResponse> login(@Body JsonObject attendanceParam);

    @POST("AttendanceApi/PostMobileDetailes")
    Call<OtpResponse> postMobileDetails(@Header("Authorization") String authToken, @Body JsonObject attendanceParam);

    @GET("AttendanceApi/GetSpotLight")
    Call<SpotliteResponse> getSpotlight(@Header("Authorization") String authToken);

    @POST("userapi/AuthenticateByMobile")
    Call<UserDetailResponse> authenticateByMobile(@Body JsonObject attendanceParam);

    @POST("AttendanceApi/GetAttendanceList")
    Call<AttendanceListResponse> getAttendanceList(@Header("Authorization") String authToken, @Body JsonObject attendanceParam);

    @GET("AttendanceApi/GetWagesList")
    Call<SalaryResponse> getWagesList(@Header("Authorization") String authToken);

    @POST("AttendanceApi/ChangePassword")
    Call<OtpResponse> changePassword(@Header("Authorization") String authToken, @Body JsonObject attendanceParam);

    @POST("Userapi/UpdatePassword")
    Call<OtpResponse> updatePassword(@Body JsonObject attendanceParam);

    @POST("Userapi/forgotPassword")
    Call<OtpResponse> forgotPassword(@Body JsonObject attendanceParam);

    /**
     * Unlike the other authenticated calls, the body comes before the header here;
     * WebApiCalls.punchAttendance passes its arguments in this order.
     */
    @POST("AttendanceApi/AttendancePunch")
    Call<PunchResponse> attendancePunch(@Body JsonObject attendanceParam, @Header("Authorization") String authToken);

    @POST("Userapi/OTPVerify")
    Call<OtpResponse> verifyOtp(@Body JsonObject attendanceParam);

    @POST("AttendanceApi/UpdatePhoto")
    Call<UpdateEmpPhotoResponse> updatePhoto(@Header("Authorization") String authToken, @Body JsonObject attendanceParam);

    @GET("AttendanceApi/GetProfile")
    Call<ProfileResponse> getProfile(@Header("Authorization") String authToken);

    @POST("AttendanceApi/AttendancePunchPhoto")
    Call<UploadImageResponse> attendancePunchPhoto(@Header("Authorization") String authToken, @Body JsonObject attendanceParam);

    /**
     * Shares UpdateEmpPhotoResponse with updatePhoto as its response type.
     */
    @POST("AttendanceApi/DeviceVersion")
    Call<UpdateEmpPhotoResponse> deviceVersion(@Header("Authorization") String authToken, @Body JsonObject attendanceParam);

    @POST("AttendanceApi/Feedback")
    Call<OtpResponse> feedback(@Header("Authorization") String authToken, @Body JsonObject attendanceParam);
}
