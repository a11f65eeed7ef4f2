package app.modules.core;

/**
 * The same base as app.client.base.BaseViewModel, under the name the splash and code screens use.
 */
public abstract class BaseViewModel extends app.client.base.BaseViewModel {
}
