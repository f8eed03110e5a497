/*
 * Gson-mapped settings object whose public score fields start at false or zero, so an absent key
 * leaves that value. The nested Propers has no initializer and stays null when propers is missing
 * from the input.
 */
package com.fensalin.singlite.deprecate.bean.goodvoice;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GoodVoiceSetting implements Serializable {
	/**
	 * Private with no accessor in this class, so only reflection-based mapping reads or writes it.
	 */
	@SerializedName("propers")
	private Propers propers;
	@SerializedName("enableScore")
	public boolean enableScore = false;
	@SerializedName("scoreTimeout")
	public int scoreTimeout = 0;
	@SerializedName("scoreMin")
	public int scoreMin = 0;
	@SerializedName("scoreMax")
	public int scoreMax = 0;
	@SerializedName("enableHostScore")
	public boolean enableHostScore = false;
	@SerializedName("enableCharmScoreRatio")
	public boolean enableCharmScoreRatio = false;
	@SerializedName("charmScoreRatioCharm")
	public int charmScoreRatioCharm = 0;
	@SerializedName("charmScoreRatioScore")
	public int charmScoreRatioScore = 0;

	/**
	 * Holds the single gv_enable_reviews value as an int rather than a boolean.
	 */
	public static class Propers {
        @SerializedName("gv_enable_reviews")
		public int enableReviews;
	}
}
