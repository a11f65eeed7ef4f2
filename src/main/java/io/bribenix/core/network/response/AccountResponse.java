/*
 * Value object for one account: real and demo balances, the currency code with its display sign,
 * and the fast-only trading flag. Every field is public and final and is set once by the
 * constructor, so each getter simply returns its field.
 */
package io.bribenix.core.network.response;

/**
 * The account's balances, currency and trading restriction.
 */
public final class AccountResponse {
    public final double balance;
    public final double demoBalance;
    public final String currency;
    /**
     * The sign is stored beside the code in currency exactly as given; nothing here checks that
     * the two agree.
     */
    public final String currencySign;
    public final boolean onlyFastAllowed;

    public AccountResponse(double balance, double demoBalance, String currency, String currencySign, boolean onlyFastAllowed) {
        this.balance = balance;
        this.demoBalance = demoBalance;
        this.currency = currency;
        this.currencySign = currencySign;
        this.onlyFastAllowed = onlyFastAllowed;
    }

    public final double getBalance() {
        return this.balance;
    }

    public final double getDemoBalance() {
        return this.demoBalance;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getCurrencySign() {
        return this.currencySign;
    }

    public final boolean getOnlyFastAllowed() {
        return this.onlyFastAllowed;
    }
}
