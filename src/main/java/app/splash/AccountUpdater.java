/*
 * Holds the network, session, currency and chart objects used during splash loading. The static
 * apply copies an account response into them: it may switch the chart time mode, it saves both
 * balances, and it saves the account currency. Precision and minimum amount come from
 * currencyTable, so they reflect any server data TouchLoader loaded first.
 */
package app.splash;

import app.chart.ChartSettings;
import app.chart.TimeIntervals.TimeMode;
import app.currency.CurrencyTable;
import app.market.Currency;
import app.network.ApiConfig;
import app.network.SessionApi;
import app.session.Balances;
import app.session.SessionStore;

import io.bribenix.core.network.response.AccountResponse;

public final class AccountUpdater {
  public final ApiConfig api;
  public final SessionApi session;
  public final SessionStore balanceStore;
  public final CurrencyTable currencyTable;
  public final ChartSettings serverTime;

  public AccountUpdater(ApiConfig api, SessionApi sessionApi, SessionStore sessionStore, CurrencyTable currencyTable, ChartSettings chartSettings) {
    this.api = api;
    this.session = sessionApi;
    this.balanceStore = sessionStore;
    this.currencyTable = currencyTable;
    this.serverTime = chartSettings;
  }

  /**
   * A null response changes nothing. getOnlyFastAllowed can only set ExactTime; a false value
   * leaves the current mode alone.
   */
  public static final void apply(AccountUpdater accountUpdater, AccountResponse response) {
    if (response != null) {
      if (response.getOnlyFastAllowed()) {
        accountUpdater.serverTime.setTimeMode(TimeMode.ExactTime);
      }
      accountUpdater.balanceStore.saveBalances(new Balances(response.getBalance(), response.getDemoBalance()));
      SessionStore sessionStore = accountUpdater.balanceStore;
      String currency = response.getCurrency();
      // An unknown code gets precision 2 and amount 0.0. A null code throws inside getPrecision
      // after the balances are already saved.
      sessionStore.saveCurrency(new Currency(currency, response.getCurrencySign(), accountUpdater.currencyTable.getPrecision(response.getCurrency()), accountUpdater.currencyTable.getRate(response.getCurrency())));
    }
  }
}
