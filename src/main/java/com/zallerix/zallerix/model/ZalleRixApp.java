/*
 * Describes one app that can be referred: its id, name, commission, icon, description, referral
 * link, share text and its list of ZalleRixSubscription entries. Values are set only through the
 * constructor and read through getters, since no setter exists.
 */
package com.zallerix.zallerix.model;

import java.util.ArrayList;

public class ZalleRixApp {
	
	private String id;
	private String name;
	private int commission;
	private String icon;
	private String description;
	private String referralUrl;
	private String shareText;
	/**
	 * The list reference is stored as passed, so later changes by the caller show through this
	 * object.
	 */
	private ArrayList<ZalleRixSubscription> subscriptions;
	
	public ZalleRixApp(String id, String name, int commission, String icon, String description, String referralUrl, String shareText, ArrayList<ZalleRixSubscription> subscriptions) {
		this.id = id;
		this.name = name;
		this.commission = commission;
		this.icon = icon;
		this.description = description;
		this.referralUrl = referralUrl;
		this.shareText = shareText;
		this.subscriptions = subscriptions;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getCommission() {
		return commission;
	}
	public String getIcon() {
		return icon;
	}

	public String getDescription() {
		return description;
	}

	public String getReferralUrl() {
		return referralUrl;
	}

	public String getShareText() {
		return shareText;
	}

	/**
	 * Returns the stored list itself, so a caller that edits it changes this app's data.
	 */
	public ArrayList<ZalleRixSubscription> getSubscriptions() {
		return subscriptions;
	}
}
