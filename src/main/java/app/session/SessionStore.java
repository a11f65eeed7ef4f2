/*
 * Keeps session state in SharedPreferences: tokens, live and demo balances, and the account
 * currency stored as Gson JSON. The constructor restores all of these. It passes initial values to
 * h of the authState and balance holders, and it marks the session Authorized only when both
 * stored tokens exist. saveBalances writes the prefs and also passes the new value to balance.
 * saveTokens and saveCurrency write only the prefs and the tokens field, so a saved currency is
 * read back only when the next instance is constructed.
 */
package app.session;

import android.content.SharedPreferences;

import app.market.AccountMode;
import app.market.Currency;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStore {
  public TokenData tokens;
  public final SharedPreferences prefs;
  public final Gson gson;
  public final g.b.a.h.a<AuthState> authState;
  public final g.b.a.h.a<Balances> balance;

  public SessionStore(SharedPreferences prefs, SharedPreferences otherPrefs, Gson gson) {
    this.prefs = prefs;
    this.gson = gson;
    g.b.a.h.a<AuthState> authSubject = g.b.a.h.a.f();
    authSubject.h(AuthState.Unauthorized);
    this.authState = authSubject;
    g.b.a.h.a<Balances> balanceSubject = g.b.a.h.a.f();
    // Balances are stored as floats, so the restored value is the float version of what was saved.
    balanceSubject.h(new Balances(this.prefs.getFloat("PREF_BALANCE_LIVE", 0.0f), this.prefs.getFloat("PREF_BALANCE_DEMO", 0.0f)));
    this.balance = balanceSubject;
    // The account type subject is filled but not kept.
    g.b.a.h.a accountModeSubject = g.b.a.h.a.f();
    String accountType = this.prefs.getString("PREF_ACCOUNT_TYPE", "PREF_ACCOUNT_TYPE_DEMO");
    if (accountType == null) {
      accountType = "PREF_ACCOUNT_TYPE_DEMO";
    }
    Intrinsics.checkNotNullExpressionValue(accountType, "securePrefs.getString(PR\u2026?: PREF_ACCOUNT_TYPE_DEMO");
    // Any stored string other than the demo constant maps to Live.
    accountModeSubject.h(Intrinsics.areEqual(accountType, "PREF_ACCOUNT_TYPE_DEMO") ? AccountMode.Demo : AccountMode.Live);
    String token = this.prefs.getString("PREF_TOKEN", null);
    String recaller = this.prefs.getString("PREF_RECALLER", null);
    // If only one of the two strings is stored, tokens stays null and the state stays
    // Unauthorized.
    if (token != null && recaller != null) {
      // This writes the same two strings back to the prefs.
      saveTokens(new TokenData(token, recaller));
      this.authState.h(AuthState.Authorized);
      // Only restoring the currency sits in this try. A bad JSON string is recorded to
      // Crashlytics, while the tokens and the Authorized state already set are kept.
      try {
        String currencyJson = this.prefs.getString("PREF_CURRENCY", null);
        if (currencyJson != null) {
          Object parsed = this.gson.fromJson(currencyJson, Currency.class);
          Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(it, Currency::class.java)");
          saveCurrency((Currency) parsed);
        }
      } catch (Exception ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
      }
    }
  }

  public final void saveBalances(Balances balances) {
    // The cast narrows to float, so 0.1 is saved as 0.1f and reads back as about 0.10000000149.
    this.prefs.edit().putFloat("PREF_BALANCE_LIVE", (float) balances.liveBalance).apply();
    this.prefs.edit().putFloat("PREF_BALANCE_DEMO", (float) balances.demoBalance).apply();
    this.balance.h(balances);
  }

  /**
   * Passing null clears both keys, because a null SharedPreferences string removes the key. The
   * next constructor run then stays Unauthorized.
   */
  public final void saveTokens(TokenData data) {
    String refreshToken = null;
    this.tokens = data;
    this.prefs.edit().putString("PREF_TOKEN", data != null ? data.token : null).apply();
    SharedPreferences.Editor edit = this.prefs.edit();
    if (data != null) {
      refreshToken = data.refreshToken;
    }
    edit.putString("PREF_RECALLER", refreshToken).apply();
  }

  public final void saveCurrency(Currency currency) {
    SharedPreferences.Editor editor = this.prefs.edit();
    StringWriter writer = new StringWriter();
    try {
      // The currency goes through a JsonWriter into the StringWriter. A checked IOException is
      // rethrown as the unchecked JsonIOException.
      this.gson.toJson(currency, Currency.class, this.gson.newJsonWriter(writer));
    } catch (IOException ex) {
      throw new JsonIOException(ex);
    }
    editor.putString("PREF_CURRENCY", writer.toString()).apply();
  }

  public static enum AuthState {
    Authorized, Unauthorized;
  }
}
