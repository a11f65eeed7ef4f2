/*
 * Describes a currency by name, symbol, number of decimal digits and minimum amount. It is an
 * immutable value whose equality, hash and text form use all four fields.
 */
package app.market;

import kotlin.jvm.internal.Intrinsics;

public final class Currency {

    public final String name;

    public final String symbol;

    public final int digits;

    public final double minAmount;

    /**
     * A null name or symbol makes Intrinsics.checkNotNullParameter throw before any field is
     * assigned, so every instance holds non-null strings.
     */
    public Currency(String name, String symbol, int digits, double minAmount) {

        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }

        if (symbol == null) {
            Intrinsics.checkNotNullParameter(symbol, "symbol");
            throw null;
        }

        this.name = name;
        this.symbol = symbol;
        this.digits = digits;
        this.minAmount = minAmount;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof Currency) {
            Currency currency = (Currency) o;
            // minAmount is compared with Double.compare, so two NaN amounts count as equal while
            // 0.0 and -0.0 do not.
            if (Intrinsics.areEqual(this.name, currency.name) && Intrinsics.areEqual(this.symbol, currency.symbol)
                    && this.digits == currency.digits && Double.compare(this.minAmount, currency.minAmount) == 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {

        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String symbol = this.symbol;
        // Double.hashCode hashes the same bit pattern that Double.compare tells apart, which keeps
        // the hash consistent with equals for NaN and for signed zero.
        return ((((result + (symbol != null ? symbol.hashCode() : 0)) * 31) + this.digits) * 31) + Double.hashCode(this.minAmount);
    }

    @Override
    public String toString() {

        StringBuilder outline = new StringBuilder("Currency(name=");
        outline.append(this.name);
        outline.append(", symbol=");
        outline.append(this.symbol);
        outline.append(", digits=");
        outline.append(this.digits);
        outline.append(", minAmount=");
        outline.append(this.minAmount);
        outline.append(")");
        return outline.toString();
    }
}
