package apps.janshakti.model.user_detail;

import f.c.c.w.b;

/**
 * Almost every value is held as a String, even numeric-looking ones. Callers must parse them and
 * handle null or non-numeric text before comparing or computing.
 */
public class Obj{

	@b("address")
	private String address;

	@b("agencyId")
	private String agencyId;

	@b("apiGroupId")
	private String apiGroupId;

	@b("apiPersonId")
	private String apiPersonId;

	@b("attendanceStatus")
	private String attendanceStatus;

	@b("bankAccountName")
	private String bankAccountName;

	@b("bankAccountNo")
	private String bankAccountNo;

	@b("category")
	private String category;

	@b("categoryName")
	private String categoryName;

	@b("categoryPending")
	private String categoryPending;

	@b("city")
	private String city;

	/**
	 * This is kept apart from bankAccountNo. Nothing in this class checks that the two match.
	 */
	@b("confirmBankAccountNo")
	private String confirmBankAccountNo;

	@b("deletePermission")
	private String deletePermission;

	@b("departmentName")
	private String departmentName;

	/**
	 * dob is raw text, and no date format is enforced here.
	 */
	@b("dob")
	private String dob;

	@b("editCategory")
	private String editCategory;

	@b("editPermission")
	private String editPermission;

	@b("email")
	private String email;

	@b("employeeId")
	private String employeeId;

	@b("employeePhoto")
	private String employeePhoto;

	@b("faceVerify")
	private String faceVerify;

	@b("fatherName")
	private String fatherName;

	@b("gender")
	private String gender;

	@b("ifsc")
	private String ifsc;

	@b("isApplicableAttendance")
	private String isApplicableAttendance;

	@b("isAppoints")
	private String isAppoints;

	/**
	 * Only isAuthenticate, isCategory and isESIC are ints. They read 0 when never set, while the
	 * String fields read null.
	 */
	@b("isAuthenticate")
	private int isAuthenticate;

	@b("isCategory")
	private int isCategory;

	@b("isESIC")
	private int isESIC;

	@b("mobile")
	private String mobile;

	@b("name")
	private String name;

	@b("organizationId")
	private String organizationId;

	@b("organizationName")
	private String organizationName;

	@b("photoPending")
	private String photoPending;

	/**
	 * This count is stored as text. Parse it before comparing or incrementing, since "10" sorts
	 * before "9" as a string.
	 */
	@b("photoUpdateCount")
	private String photoUpdateCount;

	@b("photoUrl")
	private String photoUrl;

	/**
	 * As a String this keeps leading zeros, which an int would drop.
	 */
	@b("pinCode")
	private String pinCode;

	@b("show")
	private String show;

	@b("state")
	private String state;

	@b("status")
	private String status;

	@b("statusName")
	private String statusName;

	@b("verifyAadhar")
	private String verifyAadhar;

	@b("workExperience")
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
