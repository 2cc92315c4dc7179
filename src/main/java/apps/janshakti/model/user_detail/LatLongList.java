/*
 * Gson-bound block whose coordinate entries sit in the result list beside integer codes and four
 * boolean flags; only result carries location data, as ResultItem objects.
 */
package apps.janshakti.model.user_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatLongList{

	@SerializedName("creationOptions")
	private int creationOptions;

	@SerializedName("id")
	private int id;

	@SerializedName("isCanceled")
	private boolean isCanceled;

	@SerializedName("isCompleted")
	private boolean isCompleted;

	@SerializedName("isCompletedSuccessfully")
	private boolean isCompletedSuccessfully;

	@SerializedName("isFaulted")
	private boolean isFaulted;

	/**
	 * Null when the key is absent, so check before iterating; each element maps to one ResultItem.
	 */
	@SerializedName("result")
	private List<ResultItem> result;

	@SerializedName("status")
	private int status;

	public int getCreationOptions(){
		return creationOptions;
	}

	public int getId(){
		return id;
	}

	/**
	 * Getters keep the is prefix of the JSON key, giving doubled names such as isIsCanceled.
	 */
	public boolean isIsCanceled(){
		return isCanceled;
	}

	public boolean isIsCompleted(){
		return isCompleted;
	}

	public boolean isIsCompletedSuccessfully(){
		return isCompletedSuccessfully;
	}

	public boolean isIsFaulted(){
		return isFaulted;
	}

	public List<ResultItem> getResult(){
		return result;
	}

	public int getStatus(){
		return status;
	}
}
