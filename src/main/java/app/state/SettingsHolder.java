/*
 * Wraps a single CurrencyTable, exposed as the final settings field.
 */
package app.state;

import app.currency.CurrencyTable;

public final class SettingsHolder {

    public final CurrencyTable settings;

    public SettingsHolder(CurrencyTable settings) {
        this.settings = settings;
    }
}
