/*
 * Lists the two account modes, Live and Demo, with no further data.
 */
package app.market;

public enum AccountMode {
    Live,
    Demo,
}
