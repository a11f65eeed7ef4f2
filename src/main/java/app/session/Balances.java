/*
 * Value holder for a live balance and a demo balance, with Gson field names that match the Java
 * names. equals, hashCode and toString compare, hash and print both values, so two instances with
 * the same numbers count as equal.
 */
package app.session;

public final class Balances {
  @com.google.gson.annotations.SerializedName("liveBalance")
  public double liveBalance;
  @com.google.gson.annotations.SerializedName("demoBalance")
  public double demoBalance;

  public Balances(double liveBalance, double demoBalance) {
    this.liveBalance = liveBalance;
    this.demoBalance = demoBalance;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Balances) {
        Balances balances = (Balances) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Double.compare(this.liveBalance, balances.liveBalance) == 0 && Double.compare(this.demoBalance, balances.demoBalance) == 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Double.hashCode agrees with Double.compare, so objects that are equal here also get equal
    // hashes.
    return (Double.hashCode(this.liveBalance) * 31) + Double.hashCode(this.demoBalance);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Balances(liveBalance=");
    sb.append(this.liveBalance);
    sb.append(", demoBalance=");
    sb.append(this.demoBalance);
    sb.append(")");
    return sb.toString();
  }
}
