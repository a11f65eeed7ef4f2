/*
 * Holds the app's currency reference data: a default list of currencies and a map from currency
 * code to decimal places. getRate scans the list and returns the fourth constructor value, read
 * back as minAmount, of the first currency whose name matches. getPrecision reads only the map.
 * Both fields are public and mutable, so TouchLoader can replace either one whole with server
 * data, and later lookups then see the new values.
 */
package app.currency;

import app.market.Currency;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyTable {
  /**
   * Defaults used until a server list replaces this one. getRate returns each entry's last
   * constructor value, for example 0.0001 for "BTC".
   */
  public List<Currency> currencies;
  /**
   * Kept apart from the list, so getPrecision does not depend on which currencies are listed.
   */
  public Map<String, Integer> precisions;

  public CurrencyTable() {
    currencies = CollectionsKt.listOf(
      new Currency("EUR", "\u20ac", 2, 1.0),
      new Currency("GBP", "\u00a3", 2, 1.0),
      new Currency("USD", "$", 2, 1.0),
      new Currency("BTC", "\u20bf", 6, 0.0001),
      new Currency("BRL", "R$", 2, 5.0),
      new Currency("IDR", "Rp", 2, 14000.0),
      new Currency("MYR", "RM", 2, 5.0),
      new Currency("INR", "\u20b9", 2, 70.0),
      new Currency("KZT", "\u20b8", 2, 400.0),
      new Currency("RUB", "\u20bd", 2, 50.0),
      new Currency("THB", "\u0e3f", 2, 35.0),
      new Currency("UAH", "\u20b4", 2, 20.0),
      new Currency("VND", "\u20ab", 2, 25000.0)
    );
    precisions = MapsKt.mapOf(
      new Pair("EUR", 2),
      new Pair("GBP", 2),
      new Pair("USD", 2),
      new Pair("BTC", 6),
      new Pair("BRL", 2),
      new Pair("IDR", 2),
      new Pair("MYR", 2),
      new Pair("INR", 2),
      new Pair("KZT", 2),
      new Pair("RUB", 2),
      new Pair("THB", 2),
      new Pair("UAH", 2),
      new Pair("VND", 2)
    );
  }

  /**
   * Example: "INR" gives 70.0 and an unlisted code gives 0.0. If two entries share a name, the
   * earlier one wins.
   */
  public final double getRate(String currency) {
    // A null code fails the Kotlin parameter check, which throws before any lookup.
    if (currency == null) {
      Intrinsics.checkNotNullParameter(currency, "currency");
      throw null;
    }
    Currency presaved = null;
    Iterator<Currency> iterator = currencies.iterator();
    while (iterator.hasNext()) {
      Currency candidate = iterator.next();
      if (Intrinsics.areEqual(candidate.name, currency)) {
        presaved = candidate;
        break;
      }
    }
    return presaved != null ? presaved.minAmount : 0.0;
  }

  public final int getPrecision(String currency) {
    if (currency == null) {
      Intrinsics.checkNotNullParameter(currency, "currency");
      throw null;
    }
    Integer precision = precisions.get(currency);
    // A code missing from the map falls back to 2 places, for example "XYZ" gives 2 and "BTC"
    // gives 6.
    return precision != null ? precision.intValue() : 2;
  }
}
