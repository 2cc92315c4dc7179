/*
 * Gson-bound profile record with one field per JSON key; Gson sets the private fields by
 * reflection, so there are no setters and an instance is read-only to callers. Almost every value
 * is kept as a String, even ones that look numeric or boolean such as pinCode, photoUpdateCount or
 * editPermission, so callers compare or parse text themselves. Only isAuthenticate, isCategory and
 * isESIC are ints. Keys missing from the reply leave Strings null and ints 0.
 */
package apps.janshakti.model.user_detail;

import com.google.gson.annotations.SerializedName;

public class Obj{

	@SerializedName("address")
	private String address;

	@SerializedName("agencyId")
	private String agencyId;

	@SerializedName("apiGroupId")
	private String apiGroupId;

	@SerializedName("apiPersonId")
	private String apiPersonId;

	@SerializedName("attendanceStatus")
	private String attendanceStatus;

	@SerializedName("bankAccountName")
	private String bankAccountName;

	/**
	 * The account number and its confirmation copy are read from separate keys; nothing here
	 * checks that they match.
	 */
	@SerializedName("bankAccountNo")
	private String bankAccountNo;

	@SerializedName("category")
	private String category;

	@SerializedName("categoryName")
	private String categoryName;

	@SerializedName("categoryPending")
	private String categoryPending;

	@SerializedName("city")
	private String city;

	@SerializedName("confirmBankAccountNo")
	private String confirmBankAccountNo;

	/**
	 * Permission and flag fields like this one are Strings, so checks must compare text with
	 * equals rather than test a boolean.
	 */
	@SerializedName("deletePermission")
	private String deletePermission;

	@SerializedName("departmentName")
	private String departmentName;

	@SerializedName("dob")
	private String dob;

	@SerializedName("editCategory")
	private String editCategory;

	@SerializedName("editPermission")
	private String editPermission;

	@SerializedName("email")
	private String email;

	@SerializedName("employeeId")
	private String employeeId;

	/**
	 * employeePhoto and photoUrl are separate keys; this class does not relate them.
	 */
	@SerializedName("employeePhoto")
	private String employeePhoto;

	@SerializedName("faceVerify")
	private String faceVerify;

	@SerializedName("fatherName")
	private String fatherName;

	@SerializedName("gender")
	private String gender;

	@SerializedName("ifsc")
	private String ifsc;

	@SerializedName("isApplicableAttendance")
	private String isApplicableAttendance;

	@SerializedName("isAppoints")
	private String isAppoints;

	/**
	 * Declared int, so the JSON value must be a number or a numeric string; other text makes Gson
	 * fail the whole parse.
	 */
	@SerializedName("isAuthenticate")
	private int isAuthenticate;

	/**
	 * An int like isAuthenticate, unlike the String flags around it; absent means 0.
	 */
	@SerializedName("isCategory")
	private int isCategory;

	@SerializedName("isESIC")
	private int isESIC;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("name")
	private String name;

	@SerializedName("organizationId")
	private String organizationId;

	@SerializedName("organizationName")
	private String organizationName;

	@SerializedName("photoPending")
	private String photoPending;

	/**
	 * Held as text, so arithmetic on the count needs Integer.parseInt first, which throws on null
	 * or non-digit input.
	 */
	@SerializedName("photoUpdateCount")
	private String photoUpdateCount;

	@SerializedName("photoUrl")
	private String photoUrl;

	/**
	 * Text rather than a number, so any leading zeros in the value survive.
	 */
	@SerializedName("pinCode")
	private String pinCode;

	@SerializedName("show")
	private String show;

	@SerializedName("state")
	private String state;

	/**
	 * status is text here, unlike the boolean status of the upload replies; statusName is a
	 * separate key and no link between them is enforced.
	 */
	@SerializedName("status")
	private String status;

	@SerializedName("statusName")
	private String statusName;

	@SerializedName("verifyAadhar")
	private String verifyAadhar;

	@SerializedName("workExperience")
	private String workExperience;

	public String getAddress(){
		return address;
	}

	public String getAgencyId(){
		return agencyId;
	}

	public String getApiGroupId(){
		return apiGroupId;
	}

	public String getApiPersonId(){
		return apiPersonId;
	}

	public String getAttendanceStatus(){
		return attendanceStatus;
	}

	public String getBankAccountName(){
		return bankAccountName;
	}

	public String getBankAccountNo(){
		return bankAccountNo;
	}

	public String getCategory(){
		return category;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public String getCategoryPending(){
		return categoryPending;
	}

	public String getCity(){
		return city;
	}

	public String getConfirmBankAccountNo(){
		return confirmBankAccountNo;
	}

	public String getDeletePermission(){
		return deletePermission;
	}

	public String getDepartmentName(){
		return departmentName;
	}

	public String getDob(){
		return dob;
	}

	public String getEditCategory(){
		return editCategory;
	}

	public String getEditPermission(){
		return editPermission;
	}

	public String getEmail(){
		return email;
	}

	public String getEmployeeId(){
		return employeeId;
	}

	public String getEmployeePhoto(){
		return employeePhoto;
	}

	public String getFaceVerify(){
		return faceVerify;
	}

	public String getFatherName(){
		return fatherName;
	}

	public String getGender(){
		return gender;
	}

	public String getIfsc(){
		return ifsc;
	}

	public String getIsApplicableAttendance(){
		return isApplicableAttendance;
	}

	public String getIsAppoints(){
		return isAppoints;
	}

	/**
	 * Returns 0 both for an explicit zero and for a missing key; the two cannot be told apart.
	 */
	public int getIsAuthenticate(){
		return isAuthenticate;
	}

	public int getIsCategory(){
		return isCategory;
	}

	public int getIsESIC(){
		return isESIC;
	}

	public String getMobile(){
		return mobile;
	}

	public String getName(){
		return name;
	}

	public String getOrganizationId(){
		return organizationId;
	}

	public String getOrganizationName(){
		return organizationName;
	}

	public String getPhotoPending(){
		return photoPending;
	}

	public String getPhotoUpdateCount(){
		return photoUpdateCount;
	}

	public String getPhotoUrl(){
		return photoUrl;
	}

	public String getPinCode(){
		return pinCode;
	}

	public String getShow(){
		return show;
	}

	public String getState(){
		return state;
	}

	public String getStatus(){
		return status;
	}

	public String getStatusName(){
		return statusName;
	}

	public String getVerifyAadhar(){
		return verifyAadhar;
	}

	public String getWorkExperience(){
		return workExperience;
	}
}
