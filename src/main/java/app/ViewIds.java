package app;

/** Same ids as app.core.ViewIds. */
public final class ViewIds extends app.core.ViewIds {
}
