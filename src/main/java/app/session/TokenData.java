/*
 * Immutable pair of an access token, which must not be null, and a refresh token, which may be
 * null. Equality, hash and text form all use both strings.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class TokenData {
  public final String token;
  public final String refreshToken;

  /**
   * A null token fails the Kotlin check before any field is set. A null refreshToken is accepted.
   */
  public TokenData(String token, String refreshToken) {
    if (token != null) {
      this.token = token;
      this.refreshToken = refreshToken;
    } else {
      Intrinsics.checkNotNullParameter(token, "token");
      throw null;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TokenData) {
        TokenData tokenData = (TokenData) other;
        if (Intrinsics.areEqual(this.token, tokenData.token) && Intrinsics.areEqual(this.refreshToken, tokenData.refreshToken)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String tokenValue = this.token;
    int i = 0;
    // The hash is 31 times the token's hash plus the refresh hash, with null counted as 0.
    // Example: token "a" (97) and a null refresh token give 3007.
    int hashCode = (tokenValue != null ? tokenValue.hashCode() : 0) * 31;
    String refreshValue = this.refreshToken;
    if (refreshValue != null) {
      i = refreshValue.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("TokenData(token=");
    sb.append(this.token);
    sb.append(", refreshToken=");
    sb.append(this.refreshToken);
    sb.append(")");
    return sb.toString();
  }
}
