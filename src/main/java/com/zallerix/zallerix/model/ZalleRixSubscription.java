package com.zallerix.zallerix.model;

/**
 * One subscription plan of a ZalleRixApp: its name and its price.
 */
public class ZalleRixSubscription {
	private final String name;
	private final double price;

	public ZalleRixSubscription(String name, double price) {
		this.name = name;
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}
}
