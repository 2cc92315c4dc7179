package apps.janshakti.model.user_detail;

import apps.janshakti.model.login_model.Response;
import f.c.c.w.b;

/**
 * Each of the three parts may be null independently. Nothing here checks any of them.
 */
public class Data{

	@b("latLongList")
	private LatLongList latLongList;

	@b("obj")
	private Obj obj;

	@b("response")
	private Response response;

	public LatLongList getLatLongList(){
		return latLongList;
	}

	public Obj getObj(){
		return obj;
	}

	public Response getResponse(){
		return response;
	}
}
