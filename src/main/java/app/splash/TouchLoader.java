/*
 * Sends a touch request with the stored tokens and applies the reply in a fixed order: base URL,
 * then precisions, then the currency list, then the account through AccountUpdater.apply. Each
 * step reads state the earlier steps set: new currencies take their precision from the already
 * replaced map, and apply looks up precision and amount in the new list. It then passes a Success
 * of true to the emitter. On any exception it records the error and passes an Error or Failure
 * outcome instead.
 */
package app.splash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.currency.CurrencyTable;
import app.market.Currency;
import app.network.ApiResult;
import app.session.TokenData;

import g.b.a.b.j_2;
import g.b.a.b.l;

import io.bribenix.core.network.request.SessionBody;
import io.bribenix.core.network.response.TouchResponse;
import io.bribenix.core.network.response.base.ApiResponse;

import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;

public final class TouchLoader<T> implements l<ApiResult<Boolean>> {
  public final AccountUpdater updater;

  public TouchLoader(AccountUpdater accountUpdater) {
    this.updater = accountUpdater;
  }

  @Override
  public final void a(j_2<ApiResult<Boolean>> emitter) {
    Exception error;
    try {
      TokenData tokens = this.updater.balanceStore.tokens;
      // With no stored tokens, both fields of the request body are null.
      SessionBody sessionBody = new SessionBody(tokens != null ? tokens.token : null, tokens != null ? tokens.refreshToken : null);
      // The result is read again before each step, so a null result simply skips that step.
      ApiResponse<TouchResponse> apiResponse = (ApiResponse) this.updater.session.touch(sessionBody).a();
      TouchResponse addressResult = apiResponse.getResult();
      if (addressResult != null) {
        String address = addressResult.getAddress();
        // A null or empty address leaves baseUrl unchanged.
        if (address != null && address.length() > 0) {
          this.updater.api.baseUrl = address;
        }
      }
      TouchResponse precisionsResult = apiResponse.getResult();
      Map<String, Integer> precisions = precisionsResult != null ? precisionsResult.getPrecisions() : null;
      // The map is replaced, not merged. A code missing from the server map then gets precision 2.
      if (precisions != null && (!precisions.isEmpty())) {
        this.updater.currencyTable.precisions = precisions;
      }
      TouchResponse currenciesResult = apiResponse.getResult();
      Map<String, String> currencies = currenciesResult != null ? currenciesResult.getCurrencies() : null;
      // Example: currencies {"EUR": "€"}, precisions {"EUR": 2} and no minDeals give
      // Currency("EUR", "€", 2, 0.0), so getRate("EUR") later returns 0.0.
      if (currencies != null && (!currencies.isEmpty())) {
        CurrencyTable currencyTable = this.updater.currencyTable;
        ArrayList<Currency> list = new ArrayList<>(currencies.size());
        for (Entry<String, String> entry : currencies.entrySet()) {
          // Minimum deal for this currency, or 0 when the server sent none.
          TouchResponse dealsResult = apiResponse.getResult();
          Map<String, Double> minDeals;
          Double minDeal;
          double minAmount = 0.0d;
          if (dealsResult != null && (minDeals = dealsResult.getMinDeals()) != null && (minDeal = minDeals.get(entry.getKey())) != null) {
            minAmount = minDeal;
          }
          list.add(new Currency(entry.getKey(), entry.getValue(), this.updater.currencyTable.getPrecision(entry.getKey()), minAmount));
        }
        // Codes left out by the server drop from the list, so getRate returns 0.0 for them.
        currencyTable.currencies = list;
      }
      TouchResponse touchResponse = apiResponse.getResult();
      // A null account makes apply do nothing.
      AccountUpdater.apply(this.updater, touchResponse != null ? touchResponse.getAccount() : null);
      ApiResult.Success<Boolean> success = new ApiResult.Success<>(Boolean.TRUE);
      // If passing Success throws, that exception takes the error path below, and the emitter is
      // given an error outcome too.
      try {
        ((g.b.a.f.e.c.a.a_2) emitter).a(success);
        return;
      } catch (Exception e) {
        error = e;
      }
    } catch (Exception e) {
      error = e;
    }
    ApiResult outcome;
    // Every error is reported. An HttpException puts its code into the message; anything else becomes a
    // Failure with no message.
    if (error instanceof retrofit2.HttpException) {
      FirebaseCrashlytics.getInstance().recordException(error);
      // Example: HTTP status 401 gives the message "Error. Code: 401".
      outcome = new ApiResult.Error("Error. Code: " + ((retrofit2.HttpException) error).code());
    } else {
      FirebaseCrashlytics.getInstance().recordException(error);
      outcome = new ApiResult.Failure(null);
    }
    ((g.b.a.f.e.c.a.a_2) emitter).a(outcome);
  }
}
