package apps.janshakti.model.login_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the allowed-location list of the login reply: result holds the entries, and the other keys
 * carry completion, cancel and fault flags plus numeric id, status and creationOptions.
 */
public class LatLongList{

	/**
	 * Null when the key is absent, so check it before iterating; an empty JSON array gives an
	 * empty list instead.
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
