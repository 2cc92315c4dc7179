/*
 * Gson fills each field from the JSON key named in its annotation. A key missing from the answer
 * leaves the field null. All seven values are strings, so any sum or currency layout has to parse
 * them first; a non-numeric string would make that parse fail.
 */
package apps.janshakti.model.salary_model;

import com.google.gson.annotations.SerializedName;

/**
 * One month's wages; every value arrives as a string.
 */
public class DataItem{

	@SerializedName("month")
	private String month;

	@SerializedName("year")
	private String year;

	@SerializedName("amountPaidtoOutsource")
	private String amountPaidtoOutsource;

	@SerializedName("epfAmount")
	private String epfAmount;

	@SerializedName("esiAmount")
	private String esiAmount;

	@SerializedName("epftrrnNo")
	private String epftrrnNo;

	@SerializedName("esiChallanNo")
	private String esiChallanNo;

	public String getMonth(){
		return month;
	}

	public String getYear(){
		return year;
	}

	public String getAmountPaidtoOutsource(){
		return amountPaidtoOutsource;
	}

	public String getEpfAmount(){
		return epfAmount;
	}

	public String getEsiAmount(){
		return esiAmount;
	}

	public String getEpftrrnNo(){
		return epftrrnNo;
	}

	public String getEsiChallanNo(){
		return esiChallanNo;
	}
}
