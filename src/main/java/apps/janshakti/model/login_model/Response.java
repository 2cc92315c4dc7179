package apps.janshakti.model.login_model;

import com.google.gson.annotations.SerializedName;

/**
 * The session part of a login or user-detail answer: the JWT and who it belongs to.
 */
public class Response{

	@SerializedName("jwtToken")
	private String jwtToken;

	@SerializedName("userId")
	private String userId;

	@SerializedName("name")
	private String name;

	@SerializedName("mobile")
	private String mobile;

	public String getJwtToken(){
		return jwtToken;
	}

	public String getUserId(){
		return userId;
	}

	public String getName(){
		return name;
	}

	public String getMobile(){
		return mobile;
	}
}
