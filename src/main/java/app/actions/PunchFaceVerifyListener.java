/*
 * Acts on the face verification result for a punch. A strong match submits an attendance punch
 * with location, IP, department and direction. A weaker match shows a failure dialog that compares
 * the profile photo with the captured one. An empty or missing result asks for a clearer profile
 * photo. Both failure paths restart the camera preview so the user can try again.
 */
package app.actions;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import apps.janshakti.R;
import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.PunchOnTabActivity;

import com.google.gson.JsonObject;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class PunchFaceVerifyListener implements OnSuccessListener {

    public final PunchOnTabActivity activity;

    public PunchFaceVerifyListener(PunchOnTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        PunchOnTabActivity ac = this.activity;
        // Only the first result in the list is examined.
        List res = (List) o;
        if (res != null && res.size() >= 1) {
            // Faces are treated as matching above 75% similarity.
            if (((MLFaceVerificationResult) res.get(0)).getSimilarity() > 0.75) {
                // The threshold is strict: a similarity of 0.80 sends the punch, while exactly
                // 0.75 goes to the failure dialog. A passing match is submitted only when the
                // network is up.
                if (ac.isNetworkAvailable()) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("latitude", "" + ac.latitude);
                    jsonObject.addProperty("longitude", "" + ac.longitude);
                    jsonObject.addProperty("cIPAddress", "" + ac.getIpAddress());
                    jsonObject.addProperty("departmentid", ac.departmentId);
                    jsonObject.addProperty("IsApplicableAttendance", ac.loginResponse.getData().getObj().getIsApplicableAttendance());
                    // The stored punched-in flag picks the direction, so a user who is already in
                    // punches Out, and otherwise In.
                    if (ac.prefManager.isPunchedIn()) {
                        jsonObject.addProperty("attendanceType", "Out");
                    } else {
                        jsonObject.addProperty("attendanceType", "In");
                    }
                    // imagePath is sent empty, and the JWT comes from the login response rather
                    // than from PrefManager.
                    jsonObject.addProperty("imagePath", "");
                    ac.webApiCalls.punchAttendance(ac, ac, jsonObject, ac.loginResponse.getData().getResponse().getJwtToken());
                } else {
                    ac.showAlert(ac.getString(R.string.no_internet), "");
                }
            } else {
                // The dialog and its views are built once and cached on the activity; later
                // failures only refill the name, the mobile number and the two photos.
                if (ac.failedDialog == null) {
                    (ac.failedDialog = new Dialog(ac)).setContentView(R.layout.failed_dialog);
                    ac.failedDialog.setCanceledOnTouchOutside(false);
                    ac.failedDialog.setCancelable(false);
                    ac.okButton = (Button) ac.failedDialog.findViewById(R.id.ok_btn);
                    ac.profileImage = (CircleImageView) ac.failedDialog.findViewById(R.id.profile_civ);
                    ac.photoImage = (CircleImageView) ac.failedDialog.findViewById(R.id.photo_civ);
                    ac.nameText = (TextView) ac.failedDialog.findViewById(R.id.name_tv);
                    ac.mobileText = (TextView) ac.failedDialog.findViewById(R.id.mobile_tv);
                    ac.okButton.setOnClickListener(ac);
                }
                ac.nameText.setText(ac.loginResponse.getData().getObj().getName());
                ac.mobileText.setText(ac.loginResponse.getData().getObj().getMobile());
                ac.profileImage.setImageBitmap(MainActivity.profilePhoto);
                ac.photoImage.setImageBitmap(ac.capturedBitmap);
                ac.failedDialog.show();
                ac.restartPreview();
            }
        } else {
            ac.showMessage("Face Not Match, Please make sure your profile photo is clear and updated.");
            ac.restartPreview();
        }
    }
}
