package apps.janshakti.model.user_detail;

import f.c.c.w.b;

import java.util.List;

/**
 * Getters carry an isIs prefix because the boolean fields themselves already start with is.
 */
public class LatLongList{

	@b("creationOptions")
	private int creationOptions;

	@b("id")
	private int id;

	@b("isCanceled")
	private boolean isCanceled;

	@b("isCompleted")
	private boolean isCompleted;

	@b("isCompletedSuccessfully")
	private boolean isCompletedSuccessfully;

	@b("isFaulted")
	private boolean isFaulted;

	/**
	 * result may be null or empty. No size or order is enforced here.
	 */
	@b("result")
	private List<ResultItem> result;

	/**
	 * status is a bare int, and this class gives its values no meaning.
	 */
	@b("status")
	private int status;

	public int getCreationOptions(){
		return creationOptions;
	}

	public int getId(){
		return id;
	}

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
