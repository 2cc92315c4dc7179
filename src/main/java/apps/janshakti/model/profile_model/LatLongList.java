package apps.janshakti.model.profile_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same JSON keys as login_model.LatLongList but a separate type in this package, so its result
 * list holds the profile_model ResultItem; only result carries location data, the rest are status
 * flags and numbers.
 */
public class LatLongList{

	/**
	 * Left null when the reply has no result key; an empty array yields an empty list.
	 */
	@SerializedName("result")
	private List<ResultItem> result;

	@SerializedName("isCanceled")
	private boolean isCanceled;

	@SerializedName("isCompletedSuccessfully")
	private boolean isCompletedSuccessfully;

	@SerializedName("isFaulted")
	private boolean isFaulted;

	@SerializedName("creationOptions")
	private int creationOptions;

	@SerializedName("isCompleted")
	private boolean isCompleted;

	@SerializedName("id")
	private int id;

	@SerializedName("status")
	private int status;

	public List<ResultItem> getResult(){
		return result;
	}

	public boolean isIsCanceled(){
		return isCanceled;
	}

	public boolean isIsCompletedSuccessfully(){
		return isCompletedSuccessfully;
	}

	public boolean isIsFaulted(){
		return isFaulted;
	}

	public int getCreationOptions(){
		return creationOptions;
	}

	public boolean isIsCompleted(){
		return isCompleted;
	}

	public int getId(){
		return id;
	}

	public int getStatus(){
		return status;
	}
}
