/*
 * Offers one method per screen-level request. Each method prefixes the token with "Bearer ",
 * enqueues the call on ApiClient's shared service and turns the outcome into calls on the caller's
 * view or message interfaces. Retrofit runs the request off the calling thread and, on Android,
 * delivers onResponse and onFailure on the main thread. A successful HTTP status passes
 * response.body() on. HTTP errors, exceptions during handling and transport failures each take an
 * error path whose shape differs per method. The class holds no instance state, only its lazily
 * created singleton.
 */
package app.network.api;

import apps.janshakti.allactivities.SalaryListActivity;
import apps.janshakti.model.attendance_list_model.AttendanceListResponse;
import apps.janshakti.model.profile_model.ProfileResponse;
import apps.janshakti.model.punch_model.PunchResponse;
import apps.janshakti.model.salary_model.SalaryResponse;

import app.callbacks.AttendanceListCallback;
import app.callbacks.MessageCallback;
import app.callbacks.ProfileCallback;
import app.callbacks.PunchCallback;
import app.callbacks.SalaryView;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebApiCalls {
    /**
     * Lazily created shared instance; WebApiCalls has no instance fields, so every instance
     * behaves the same.
     */
    public static WebApiCalls INSTANCE;

    public static WebApiCalls getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebApiCalls();
        }
        return INSTANCE;
    }

    public void loadAttendanceList(final AttendanceListCallback view, JsonObject attendanceParams, String token) {
        // A token abc becomes the header value "Bearer abc", and a null token becomes "Bearer
        // null"; if ApiClient setup failed, apiService is null and this line throws
        // NullPointerException to the caller before anything is enqueued.
        ApiClient.getInstance().apiService.getAttendanceList("Bearer " + token, attendanceParams)
                .enqueue(new Callback<AttendanceListResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceListResponse> call, Response<AttendanceListResponse> response) {
                        try {
                            // A false response.isSuccessful(), an exception or onFailure reaches
                            // onAttendanceFailure.
                            if (response.isSuccessful())
                                view.onAttendanceLoaded(response.body());
                            else
                                view.onAttendanceFailure();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions thrown inside onAttendanceLoaded also land here, so the
                            // view can receive onAttendanceFailure after a load callback already
                            // ran.
                            view.onAttendanceFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceListResponse> call, Throwable t) {
                        // The throwable is discarded; the view learns only that loading failed.
                        view.onAttendanceFailure();
                    }
                });
    }

    /**
     * Profile errors are split by HTTP code between two view methods, with 401 handled apart from
     * the rest.
     */
    public void loadProfile(final ProfileCallback view, String token) {
        ApiClient.getInstance().apiService.getProfile("Bearer " + token)
                .enqueue(new Callback<ProfileResponse>() {
                    @Override
                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                view.onProfileLoaded(response.body());
                            } else {
                                // For example, a 404 or a 500 reaches onApiError with that code
                                // and the reply's reason phrase.
                                int code = response.code();
                                // 401 goes to onNetworkError; other unsuccessful codes to onApiError.
                                if (code == 401) {
                                    view.onNetworkError(code, response.message());
                                } else {
                                    view.onApiError(code, response.message());
                                }
                            }
                        } catch (Exception e) {
                            // An exception in any view method, onProfileLoaded included, is
                            // reported as onNetworkError with the HTTP code, for example 200 after
                            // a load that already ran.
                            view.onNetworkError(response.code(), response.message());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                        // Transport failures report code 0, since no HTTP status exists, through
                        // onApiError with the throwable's plain message.
                        view.onApiError(0, t.getMessage());
                    }
                });
    }

    public void loadSalary(final SalaryView view, final MessageCallback messageCallback, String token) {
        ApiClient.getInstance().apiService.getWagesList("Bearer " + token)
                .enqueue(new Callback<SalaryResponse>() {
                    @Override
                    public void onResponse(Call<SalaryResponse> call, Response<SalaryResponse> response) {
                        try {
                            // showSalary is reached through a cast, so the SalaryView must be a
                            // SalaryListActivity; a failed cast is caught and reported like any
                            // other error.
                            if (response.isSuccessful())
                                ((SalaryListActivity) view).showSalary(response.body());
                            else
                                messageCallback.onMessage("");
                        } catch (Exception e) {
                            // Every failure path, a false response.isSuccessful() too, sends an empty message.
                            messageCallback.onMessage("");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SalaryResponse> call, Throwable t) {
                        // The throwable is dropped, so the message callback cannot tell a
                        // transport failure from an HTTP error.
                        messageCallback.onMessage("");
                    }
                });
    }

    public void punchAttendance(final PunchCallback view, final MessageCallback messageCallback, JsonObject attendanceParams, String token) {
        // Arguments follow ApiService.attendancePunch, whose body parameter comes first.
        ApiClient.getInstance().apiService.attendancePunch(attendanceParams, "Bearer " + token)
                .enqueue(new Callback<PunchResponse>() {
                    @Override
                    public void onResponse(Call<PunchResponse> call, Response<PunchResponse> response) {
                        try {
                            // Unlike loadSalary, the message callback gets real text here: the
                            // HTTP reason phrase, the exception's text in the catch, or the
                            // throwable's text on failure, any of which may be empty or null.
                            if (response.isSuccessful())
                                view.onPunchLoaded(response.body());
                            else
                                messageCallback.onMessage(response.message());
                        } catch (Exception e) {
                            // Exceptions from onPunchLoaded land here too, so a delivered punch
                            // can still be followed by an error message.
                            messageCallback.onMessage(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<PunchResponse> call, Throwable t) {
                        // getLocalizedMessage may be null for throwables created without a
                        // message.
                        messageCallback.onMessage(t.getLocalizedMessage());
                    }
                });
    }
}
