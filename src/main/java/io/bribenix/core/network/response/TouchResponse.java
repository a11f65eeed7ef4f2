package io.bribenix.core.network.response;

import java.util.Map;

/**
 * Result of touch: the web address, the currency table (code to sign, precisions, minimum deals)
 * and the session's account. Any part may be absent.
 */
public final class TouchResponse {
    public final String address;
    public final Map<String, Integer> precisions;
    public final Map<String, String> currencies;
    public final Map<String, Double> minDeals;
    public final AccountResponse account;

    public TouchResponse(String address, Map<String, Integer> precisions, Map<String, String> currencies,
                         Map<String, Double> minDeals, AccountResponse account) {
        this.address = address;
        this.precisions = precisions;
        this.currencies = currencies;
        this.minDeals = minDeals;
        this.account = account;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Map<String, Integer> getPrecisions() {
        return this.precisions;
    }

    public final Map<String, String> getCurrencies() {
        return this.currencies;
    }

    public final Map<String, Double> getMinDeals() {
        return this.minDeals;
    }

    public final AccountResponse getAccount() {
        return this.account;
    }
}
