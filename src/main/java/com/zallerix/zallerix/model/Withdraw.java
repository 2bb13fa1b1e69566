/*
 * Holds one withdrawal record as read-only values: where the payment goes, the amount, whether it
 * is complete, and its creation and update times. The constructor sets every value once, and the
 * getters return them unchanged.
 */
package com.zallerix.zallerix.model;

public class Withdraw {
    private final String paymentMethod;
    private final String paymentId;
    /**
     * Unlike Referrer's money getters, this amount is returned as a raw double with no formatting.
     */
    private final double amount;
    /**
     * A plain flag; nothing here links it to updatedAt.
     */
    private final boolean complete;
    private final double createdAt;
    private final double updatedAt;

    public Withdraw(String paymentMethod, String paymentId, double amount, boolean complete, double createdAt, double updatedAt) {
        this.paymentMethod = paymentMethod;
        this.paymentId = paymentId;
        this.amount = amount;
        this.complete = complete;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isComplete() {
        return complete;
    }

    public double getCreatedAt() {
        return createdAt;
    }

    public double getUpdatedAt() {
        return updatedAt;
    }
}
