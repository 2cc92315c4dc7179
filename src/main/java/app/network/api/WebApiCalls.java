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

import f.c.c.p;

import l.d_2;
import l.f_2;
import l.z;

/**
 * Starts each request through the ApiClient singleton and routes its outcome to the given view.
 */
public class WebApiCalls {
    public static WebApiCalls INSTANCE;

    /**
     * Created on first call and kept in the static INSTANCE field from then on.
     */
    public static WebApiCalls getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebApiCalls();
        }
        return INSTANCE;
    }

    public void loadAttendanceList(final AttendanceListCallback view, p attendanceParams, String token) {
        // Callers pass the bare token; the "Bearer " prefix is added here for every authorized
        // call.
        ApiClient.getInstance().apiService.getAttendanceList("Bearer " + token, attendanceParams)
                .n(new f_2<AttendanceListResponse>() {
                    @Override
                    public void a(d_2<AttendanceListResponse> call, z<AttendanceListResponse> response) {
                        try {
                            // A false response.a(), an exception or b reaches onAttendanceFailure.
                            if (response.a())
                                view.onAttendanceLoaded(response.b);
                            else
                                view.onAttendanceFailure();
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.onAttendanceFailure();
                        }
                    }

                    @Override
                    public void b(d_2<AttendanceListResponse> call, Throwable t) {
                        view.onAttendanceFailure();
                    }
                });
    }

    public void loadProfile(final ProfileCallback view, String token) {
        ApiClient.getInstance().apiService.getProfile("Bearer " + token)
                .n(new f_2<ProfileResponse>() {
                    @Override
                    public void a(d_2<ProfileResponse> call, z<ProfileResponse> response) {
                        try {
                            if (response.a()) {
                                view.onProfileLoaded(response.b);
                            } else {
                                int code = response.a.e;
                                // 401 goes to onNetworkError; other unsuccessful codes to onApiError.
                                if (code == 401) {
                                    view.onNetworkError(code, response.a.d);
                                } else {
                                    view.onApiError(code, response.a.d);
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions reuse the response's own code and message.
                            view.onNetworkError(response.a.e, response.a.d);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void b(d_2<ProfileResponse> call, Throwable t) {
                        // Network failures use code 0 and go to onApiError, not onNetworkError.
                        view.onApiError(0, t.getMessage());
                    }
                });
    }

    public void loadSalary(final SalaryView view, final MessageCallback messageCallback, String token) {
        ApiClient.getInstance().apiService.getWagesList("Bearer " + token)
                .n(new f_2<SalaryResponse>() {
                    @Override
                    public void a(d_2<SalaryResponse> call, z<SalaryResponse> response) {
                        try {
                            if (response.a())
                                ((SalaryListActivity) view).showSalary(response.b);
                            else
                                messageCallback.onMessage("");
                        } catch (Exception e) {
                            // Every failure path, a false response.a() too, sends an empty message.
                            messageCallback.onMessage("");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void b(d_2<SalaryResponse> call, Throwable t) {
                        messageCallback.onMessage("");
                    }
                });
    }

    public void punchAttendance(final PunchCallback view, final MessageCallback messageCallback, p attendanceParams, String token) {
        // Body first, header second, matching the parameter order of attendancePunch.
        ApiClient.getInstance().apiService.attendancePunch(attendanceParams, "Bearer " + token)
                .n(new f_2<PunchResponse>() {
                    @Override
                    public void a(d_2<PunchResponse> call, z<PunchResponse> response) {
                        try {
                            if (response.a())
                                view.onPunchLoaded(response.b);
                            else
                                messageCallback.onMessage(response.a.d);
                        } catch (Exception e) {
                            messageCallback.onMessage(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void b(d_2<PunchResponse> call, Throwable t) {
                        messageCallback.onMessage(t.getLocalizedMessage());
                    }
                });
    }
}
