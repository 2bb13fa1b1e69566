/*
 * Holds a referrer account as read-only values set once by the constructor: identity, verified and
 * blocked flags, click, referral and conversion counts, and money totals with payment details.
 * Counts come back as raw ints. The earnings, total and paid amounts come back as Strings made by
 * ADNumber's shared instance. Implementing Serializable lets Java serialization write the object,
 * since every field is a String or a primitive.
 */
package com.zallerix.zallerix.model;

import com.zallerix.zallerix.helper.ADNumber;

import java.io.Serializable;

public class Referrer implements Serializable {

	private final String _id;
	private final String email;
	private final String affiliateId;
	private final boolean isVerified;
	private final boolean isBlocked;
	private final String fullName;
	private final int clicks;
	private final int referrals;
	private final int conversions;
	/**
	 * The money fields stay raw doubles internally; only their getters below turn them into text.
	 */
	private final double earnings;
	private final double earningsTotal;
	private final double paid;
	private final String paymentMethod;
	private final String paymentId;
	private final double createdAt;

	public Referrer(String _id, String email, String affiliateId, boolean isVerified, boolean isBlocked, String fullName, int clicks, int referrals, int conversions, double earnings, double earningsTotal, double paid, String paymentMethod, String paymentId, double createdAt) {
		this._id = _id;
		this.email = email;
		this.affiliateId = affiliateId;
		this.isVerified = isVerified;
		this.isBlocked = isBlocked;
		this.fullName = fullName;
		this.clicks = clicks;
		this.referrals = referrals;
		this.conversions = conversions;
		this.earnings = earnings;
		this.earningsTotal = earningsTotal;
		this.paid = paid;
		this.paymentMethod = paymentMethod;
		this.paymentId = paymentId;
		this.createdAt = createdAt;
	}

	public String get_id() {
		return _id;
	}

	public String getEmail() {
		return email;
	}

	public String getAffiliateId() {
		return affiliateId;
	}

	public boolean isVerified() {
		return isVerified;
	}

	public boolean isBlocked() {
		return isBlocked;
	}

	public String getFullName() {
		return fullName;
	}

	public int getClicks() {
		return clicks;
	}

	public int getReferrals() {
		return referrals;
	}

	public int getConversions() {
		return conversions;
	}

	/**
	 * The three money getters format on every call, so each call builds a fresh String rather than
	 * caching one.
	 */
	public String getEarnings() {
		return ADNumber.getInstance().formatDoubleToTwoDecimalPlaces(earnings);
	}

	public String getEarningsTotal() {
		return ADNumber.getInstance().formatDoubleToTwoDecimalPlaces(earningsTotal);
	}

	public String getPaid() {
		return ADNumber.getInstance().formatDoubleToTwoDecimalPlaces(paid);
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public String getPaymentId() {
		return paymentId;
	}

	/**
	 * Returned as stored, with no unit applied here.
	 */
	public double getCreatedAt() {
		return createdAt;
	}
}
