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

import f.c.c.p;

import l.d_2;
import l.g0.a;
import l.g0.f_2;
import l.g0.i_2;
import l.g0.o;

/**
 * Calls that take authToken expect the full header value; WebApiCalls builds it as "Bearer "
 * followed by the token.
 */
public interface ApiService {
    /**
     * login, authenticateByMobile, updatePassword, forgotPassword and verifyOtp take no
     * Authorization header, so they can be called without a token.
     */
    @o("userapi/Authenticate")
    d_2<LoginResponse> login(@a p attendanceParam);

    @o("AttendanceApi/PostMobileDetailes")
    d_2<OtpResponse> postMobileDetails(@i_2("Authorization") String authToken, @a p attendanceParam);

    @f_2("AttendanceApi/GetSpotLight")
    d_2<SpotliteResponse> getSpotlight(@i_2("Authorization") String authToken);

    @o("userapi/AuthenticateByMobile")
    d_2<UserDetailResponse> authenticateByMobile(@a p attendanceParam);

    @o("AttendanceApi/GetAttendanceList")
    d_2<AttendanceListResponse> getAttendanceList(@i_2("Authorization") String authToken, @a p attendanceParam);

    @f_2("AttendanceApi/GetWagesList")
    d_2<SalaryResponse> getWagesList(@i_2("Authorization") String authToken);

    @o("AttendanceApi/ChangePassword")
    d_2<OtpResponse> changePassword(@i_2("Authorization") String authToken, @a p attendanceParam);

    /**
     * Path prefixes differ in case (userapi, Userapi); keep each string exactly as written.
     */
    @o("Userapi/UpdatePassword")
    d_2<OtpResponse> updatePassword(@a p attendanceParam);

    @o("Userapi/forgotPassword")
    d_2<OtpResponse> forgotPassword(@a p attendanceParam);

    /**
     * Unlike the other calls, the body comes first and the token second; callers must keep this
     * order.
     */
    @o("AttendanceApi/AttendancePunch")
    d_2<PunchResponse> attendancePunch(@a p attendanceParam, @i_2("Authorization") String authToken);

    @o("Userapi/OTPVerify")
    d_2<OtpResponse> verifyOtp(@a p attendanceParam);

    @o("AttendanceApi/UpdatePhoto")
    d_2<UpdateEmpPhotoResponse> updatePhoto(@i_2("Authorization") String authToken, @a p attendanceParam);

    @f_2("AttendanceApi/GetProfile")
    d_2<ProfileResponse> getProfile(@i_2("Authorization") String authToken);

    @o("AttendanceApi/AttendancePunchPhoto")
    d_2<UploadImageResponse> attendancePunchPhoto(@i_2("Authorization") String authToken, @a p attendanceParam);

    /**
     * Replies with UpdateEmpPhotoResponse, the type SplashCallback consumes.
     */
    @o("AttendanceApi/DeviceVersion")
    d_2<UpdateEmpPhotoResponse> deviceVersion(@i_2("Authorization") String authToken, @a p attendanceParam);

    @o("AttendanceApi/Feedback")
    d_2<OtpResponse> feedback(@i_2("Authorization") String authToken, @a p attendanceParam);
}
