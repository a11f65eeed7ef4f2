/*
 * Creates the app's shared objects in onCreate and acts as the dependency component for its
 * screens. generatedComponent hands out the application itself, create builds the four view models
 * it knows from these fields, and injectFragment fills WebViewFragment's two fields. The fields
 * are null until onCreate runs. Every later call reads whatever onCreate last stored, so calling
 * onCreate again, as the test runner does, swaps in a fresh graph for anything built afterwards.
 */
package io.bribenix.marketviewer;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import app.auth.fragment.EmailFragment;
import app.auth.fragment.EmailFragmentComponent;
import app.auth.fragment.EmailPasswordFragment;
import app.auth.fragment.EmailPasswordFragmentComponent;
import app.auth.fragment.TsaFragment;
import app.auth.fragment.TsaFragmentComponent;
import app.auth.response.AuthSession;
import app.chart.ChartPeriods;
import app.chart.ChartSettings;
import app.chart.TimeIntervals;
import app.currency.CurrencyTable;
import app.modules.auth.usecase.AuthUseCase;
import app.network.ApiConfig;
import app.network.AuthApi;
import app.network.SessionApi;
import app.session.SessionStore;
import app.splash.AccountUpdater;
import app.splash.SplashFragmentInjector;
import app.state.SettingsHolder;
import app.webview.FragmentEntryPoint;
import app.webview.MainActivityEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

import io.bribenix.feature_auth.viewmodel.AuthForgotViewModel;
import io.bribenix.feature_auth.viewmodel.AuthLoginViewModel;
import io.bribenix.feature_auth.viewmodel.TSAViewModel;
import io.bribenix.featuresplash.SplashViewModel;
import io.bribenix.webview.MainActivity;
import io.bribenix.webview.WebViewFragment;

import p.o.s_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the object graph once and is the component the Hilt stand-ins hand out: it injects the
 * screens and builds their view models.
 */
public final class MarketApp extends Application implements GeneratedComponentManager<Object>,
        ViewModelProvider.Factory, MainActivityEntryPoint, FragmentEntryPoint, SplashFragmentInjector,
        TsaFragmentComponent, EmailPasswordFragmentComponent, EmailFragmentComponent {

    // The setting that points the app at another API base, such as the broker stand-in.
    public static final String API_URL_PROPERTY = "bribenix.api.url";

    public SessionStore sessionStore;
    public ApiConfig apiConfig;
    public CurrencyTable currencyTable;
    public SettingsHolder settingsHolder;
    public ChartSettings chartSettings;
    public AccountUpdater accountUpdater;
    public AuthUseCase authUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        // One Gson instance serves both the session store and Retrofit's converter.
        Gson gson = new Gson();
        // The settings file is shared by SessionStore and ChartSettings, while the session file
        // goes only to SessionStore.
        SharedPreferences settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
        sessionStore = new SessionStore(getSharedPreferences("session", MODE_PRIVATE), settingsPrefs, gson);
        apiConfig = new ApiConfig();
        // The override must be applied before the Retrofit builder and the fallback host below
        // read baseUrl. Set any later, it would change apiConfig but not the client already built.
        // Without the property, ApiConfig's own default stays.
        String apiUrl = System.getProperty(API_URL_PROPERTY);
        if (apiUrl != null) {
            apiConfig.baseUrl = apiUrl;
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so an overriding
        // property must keep one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new w.a.RxSingleCallAdapterFactory())
                .build();
        // SettingsHolder and AccountUpdater share this one table, so changes AccountUpdater makes
        // after a touch are seen through SettingsHolder too.
        currencyTable = new CurrencyTable();
        settingsHolder = new SettingsHolder(currencyTable);
        chartSettings = new ChartSettings(new TimeIntervals(this), new ChartPeriods(), settingsPrefs);
        // After a touch answers, AccountUpdater writes balances, the session currency, the
        // currency table and the chart time mode into these shared objects, as SplashTest checks.
        accountUpdater = new AccountUpdater(apiConfig, retrofit.create(SessionApi.class), sessionStore, currencyTable, chartSettings);
        // The fallback keeps only the host of the base URL, which the network-failure toast later
        // shows. The last argument labels the client as "Android " followed by the OS release
        // string.
        authUseCase = new AuthUseCase(retrofit.create(AuthApi.class), sessionStore, accountUpdater,
                new AuthSession.Fallback(Uri.parse(apiConfig.baseUrl).getHost()), "Android " + Build.VERSION.RELEASE);
    }

    @Override
    public Object generatedComponent() {
        return this;
    }

    // The view models this graph builds; null for any other, which the caller's own factory makes.
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each call builds a new instance; keeping view models across configuration changes is
        // left to ViewModelProvider.
        ViewModel model = null;
        if (modelClass == SplashViewModel.class) {
            model = new SplashViewModel(sessionStore, accountUpdater, new s_2());
        } else if (modelClass == AuthLoginViewModel.class) {
            model = new AuthLoginViewModel(authUseCase, this, settingsHolder, new s_2());
        } else if (modelClass == AuthForgotViewModel.class) {
            model = new AuthForgotViewModel(authUseCase, this, new s_2());
        } else if (modelClass == TSAViewModel.class) {
            model = new TSAViewModel(authUseCase, this, new s_2());
        }
        // Class.cast accepts null, so an unlisted class yields null rather than an exception.
        return modelClass.cast(model);
    }

    @Override
    public void injectFragment(WebViewFragment fragment) {
        // WebViewFragment receives the session store as its user repository and apiConfig as its
        // address source.
        fragment.userRepository = sessionStore;
        fragment.addressProvider = apiConfig;
    }

    // The activity and these fragments have no injected fields: their view models come from create.
    @Override
    public void injectActivity(MainActivity activity) {
    }

    @Override
    public void injectSplashFragment(io.bribenix.featuresplash.SplashFragment fragment) {
    }

    @Override
    public void inject(TsaFragment fragment) {
    }

    @Override
    public void inject(EmailPasswordFragment fragment) {
    }

    @Override
    public void inject(EmailFragment fragment) {
    }
}
