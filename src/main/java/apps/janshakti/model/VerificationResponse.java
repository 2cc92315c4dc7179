package apps.janshakti.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads confidence and isIdentical from a comparison reply; absent keys leave 0.0 and false.
 */
public class VerificationResponse{

	@SerializedName("confidence")
	private double confidence;

	@SerializedName("isIdentical")
	private boolean isIdentical;

	public double getConfidence(){
		return confidence;
	}

	public boolean isIsIdentical(){
		return isIdentical;
	}
}
