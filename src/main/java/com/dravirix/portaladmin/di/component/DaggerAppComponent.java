/*
 * Assembles the app's object graph with Dagger and wires it into the application and its nine
 * activities. Builder collects the modules, build() checks them, and the constructor's initialize
 * step creates providers for Context, OkHttpClient, Retrofit, ApiInterface and Utils, each
 * memoized so one instance serves the whole component. inject(App) hands the App a
 * DispatchingAndroidInjector whose map links each activity class to a provider of a subcomponent
 * factory. When injection for an activity runs through that dispatcher, the matching factory
 * creates a subcomponent for the activity, which builds a new repository, view model and view
 * model factory from the shared singletons and stores the factory on the activity.
 */
package com.dravirix.portaladmin.di.component;

import android.content.Context;

import com.dravirix.portaladmin.App;
import com.dravirix.portaladmin.App_MembersInjector;
import com.dravirix.portaladmin.add_distance.AddDistanceActivity;
import com.dravirix.portaladmin.add_distance.AddDistanceActivity_MembersInjector;
import com.dravirix.portaladmin.branch.BranchesActivity;
import com.dravirix.portaladmin.branch.BranchesActivity_MembersInjector;
import com.dravirix.portaladmin.data.remote.ApiInterface;
import com.dravirix.portaladmin.di.module.AppModule;
import com.dravirix.portaladmin.di.module.AppModule_ProvideUtilsFactory;
import com.dravirix.portaladmin.di.module.BuildersModule_AddDistanceActivity;
import com.dravirix.portaladmin.di.module.BuildersModule_BranchesActivity;
import com.dravirix.portaladmin.di.module.BuildersModule_ContributeLoginActivity;
import com.dravirix.portaladmin.di.module.BuildersModule_ContributeMainActivity;
import com.dravirix.portaladmin.di.module.BuildersModule_ContributeSplashActivity;
import com.dravirix.portaladmin.di.module.BuildersModule_DistanceApproveActivity;
import com.dravirix.portaladmin.di.module.BuildersModule_EndTripsActivity;
import com.dravirix.portaladmin.di.module.BuildersModule_OnGoingTripsActivity;
import com.dravirix.portaladmin.di.module.BuildersModule_WFAActivity;
import com.dravirix.portaladmin.di.module.ContextModule;
import com.dravirix.portaladmin.di.module.ContextModule_ContextFactory;
import com.dravirix.portaladmin.di.module.NetModule;
import com.dravirix.portaladmin.di.module.NetModule_ProvidesApiInterfaceFactory;
import com.dravirix.portaladmin.di.module.NetModule_ProvidesRetrofitFactory;
import com.dravirix.portaladmin.di.module.OkHttpClientModule;
import com.dravirix.portaladmin.di.module.OkHttpClientModule_OkHttpClientFactory;
import com.dravirix.portaladmin.distance_approve.DistanceApproveActivity;
import com.dravirix.portaladmin.distance_approve.DistanceApproveActivity_MembersInjector;
import com.dravirix.portaladmin.distance_approve.ViewModelFactory;
import com.dravirix.portaladmin.end.EndTripsActivity;
import com.dravirix.portaladmin.end.EndTripsActivity_MembersInjector;
import com.dravirix.portaladmin.login.LoginActivity;
import com.dravirix.portaladmin.login.LoginActivity_MembersInjector;
import com.dravirix.portaladmin.login.LoginRepository;
import com.dravirix.portaladmin.login.MobileVerificationViewModel;
import com.dravirix.portaladmin.login.MobileVerificationViewModelFactory;
import com.dravirix.portaladmin.main.MainActivity;
import com.dravirix.portaladmin.main.MainActivity_MembersInjector;
import com.dravirix.portaladmin.on_going.OnGoingTripsActivity;
import com.dravirix.portaladmin.on_going.OnGoingTripsActivity_MembersInjector;
import com.dravirix.portaladmin.splash.SplashActivity;
import com.dravirix.portaladmin.splash.SplashActivity_MembersInjector;
import com.dravirix.portaladmin.wfa.WFAActivity;
import com.dravirix.portaladmin.wfa.WFAActivity_MembersInjector;
import com.dravirix.taskidriver.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The raw and unchecked warnings come from the map builder, where each typed subcomponent factory
 * provider is cast to a raw Provider so it fits the map's Provider<AndroidInjector.Factory<?>>
 * value type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Memoized in initialize, so every repository built by any subcomponent receives the same
  // Context; it is also the input for the OkHttpClient provider.
  private Provider<Context> contextProvider;

  // Built from contextProvider, so it can only be assigned after contextProvider.
  private Provider<OkHttpClient> okHttpClientProvider;

  // Built from okHttpClientProvider; one Retrofit instance per component, carrying the single
  // shared OkHttpClient.
  private Provider<Retrofit> providesRetrofitProvider;

  // End of the network chain: the first get() here resolves Retrofit, which resolves OkHttpClient,
  // which resolves Context, and each result is cached from then on.
  private Provider<ApiInterface> providesApiInterfaceProvider;

  // These nine factory providers are not memoized, so each get() returns a new factory object;
  // that is cheap because a factory holds only a reference back to this component.
  private Provider<BuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_WFAActivity.WFAActivitySubcomponent.Factory> wFAActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_OnGoingTripsActivity.OnGoingTripsActivitySubcomponent.Factory> onGoingTripsActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_EndTripsActivity.EndTripsActivitySubcomponent.Factory> endTripsActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_BranchesActivity.BranchesActivitySubcomponent.Factory> branchesActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_AddDistanceActivity.AddDistanceActivitySubcomponent.Factory> addDistanceActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_DistanceApproveActivity.DistanceApproveActivitySubcomponent.Factory> distanceApproveActivitySubcomponentFactoryProvider;

  // Memoized like the network providers but depends only on AppModule, so it is not tied to the
  // Context or network chain.
  private Provider<Utils> provideUtilsProvider;

  // Gives the anonymous providers built in initialize a named reference to this component to pass
  // into the factories they create.
  private final DaggerAppComponent appComponent = this;

  // Only Builder.build() calls this, after the modules are checked; the modules are used during
  // initialize and are not kept as fields afterwards.
  private DaggerAppComponent(AppModule appModuleParam, NetModule netModuleParam,
      ContextModule contextModuleParam, OkHttpClientModule okHttpClientModuleParam) {

    initialize(appModuleParam, netModuleParam, contextModuleParam, okHttpClientModuleParam);

  }

  // Entry point for creating a component; the returned Builder starts with every module unset.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new map on every call with nine entries, one per activity class, each paired with its
  // factory provider. The 9 passed to newMapBuilder is the expected entry count. Adding an
  // activity means adding a factory field, creating its provider in initialize and adding a put
  // here. The casts are needed because Java generics are invariant:
  // Provider<XSubcomponent.Factory> is not a Provider<AndroidInjector.Factory<?>>.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(WFAActivity.class, (Provider) wFAActivitySubcomponentFactoryProvider).put(OnGoingTripsActivity.class, (Provider) onGoingTripsActivitySubcomponentFactoryProvider).put(EndTripsActivity.class, (Provider) endTripsActivitySubcomponentFactoryProvider).put(BranchesActivity.class, (Provider) branchesActivitySubcomponentFactoryProvider).put(AddDistanceActivity.class, (Provider) addDistanceActivitySubcomponentFactoryProvider).put(DistanceApproveActivity.class, (Provider) distanceApproveActivitySubcomponentFactoryProvider).build();
  }

  // Creates a new dispatcher on each call, backed by a new class-keyed map; the empty second map
  // means no injector factories are registered under string keys, so lookup goes only by class.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Order matters for the memoized providers: each create call receives the current value of the
  // field it depends on, so contextProvider must be assigned before okHttpClientProvider, and so
  // on down to providesApiInterfaceProvider. Swapping two of those lines would pass a null
  // provider. The nine factory providers depend on no other field when they are created, so their
  // order among themselves does not matter.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
      final ContextModule contextModuleParam, final OkHttpClientModule okHttpClientModuleParam) {
    // Each anonymous provider defers creating its factory until get() is called, so no
    // subcomponent work happens during initialize.
    this.loginActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory(appComponent);
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get(
          ) {
        return new SplashActivitySubcomponentFactory(appComponent);
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponent);
      }
    };
    this.wFAActivitySubcomponentFactoryProvider = new Provider<BuildersModule_WFAActivity.WFAActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_WFAActivity.WFAActivitySubcomponent.Factory get() {
        return new WFAActivitySubcomponentFactory(appComponent);
      }
    };
    this.onGoingTripsActivitySubcomponentFactoryProvider = new Provider<BuildersModule_OnGoingTripsActivity.OnGoingTripsActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_OnGoingTripsActivity.OnGoingTripsActivitySubcomponent.Factory get(
          ) {
        return new OnGoingTripsActivitySubcomponentFactory(appComponent);
      }
    };
    this.endTripsActivitySubcomponentFactoryProvider = new Provider<BuildersModule_EndTripsActivity.EndTripsActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_EndTripsActivity.EndTripsActivitySubcomponent.Factory get() {
        return new EndTripsActivitySubcomponentFactory(appComponent);
      }
    };
    this.branchesActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BranchesActivity.BranchesActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_BranchesActivity.BranchesActivitySubcomponent.Factory get() {
        return new BranchesActivitySubcomponentFactory(appComponent);
      }
    };
    this.addDistanceActivitySubcomponentFactoryProvider = new Provider<BuildersModule_AddDistanceActivity.AddDistanceActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_AddDistanceActivity.AddDistanceActivitySubcomponent.Factory get() {
        return new AddDistanceActivitySubcomponentFactory(appComponent);
      }
    };
    this.distanceApproveActivitySubcomponentFactoryProvider = new Provider<BuildersModule_DistanceApproveActivity.DistanceApproveActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_DistanceApproveActivity.DistanceApproveActivitySubcomponent.Factory get(
          ) {
        return new DistanceApproveActivitySubcomponentFactory(appComponent);
      }
    };
    // DoubleCheck.provider wraps the module's factory so the first get() computes the value and
    // later calls return that same instance, with locking so concurrent first calls still see one
    // value.
    this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(contextModuleParam));
    // The OkHttpClient factory holds contextProvider, not a Context, so no Context is produced
    // until a client is first requested.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_OkHttpClientFactory.create(okHttpClientModuleParam, contextProvider));
    // Each module method runs at most once per component, even if several subcomponents ask for
    // the instance.
    this.providesRetrofitProvider = DoubleCheck.provider(NetModule_ProvidesRetrofitFactory.create(netModuleParam, okHttpClientProvider));
    // After this, every repository in every subcomponent that calls get() here shares one
    // ApiInterface built on the one Retrofit and OkHttpClient.
    this.providesApiInterfaceProvider = DoubleCheck.provider(NetModule_ProvidesApiInterfaceFactory.create(netModuleParam, providesRetrofitProvider));
    // Utils is resolved independently of the network chain, so this line could sit anywhere after
    // the fields are declared.
    this.provideUtilsProvider = DoubleCheck.provider(AppModule_ProvideUtilsFactory.create(appModuleParam));
  }

  // The only injection the component exposes directly; activities are reached through the
  // dispatcher that this call places on the App.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Builds a new dispatcher, with a new map, for each call and stores it through
  // App_MembersInjector; the same App instance is returned so callers can chain.
  private App injectApp(App instance) {
    App_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Each of the nine factory classes follows this pattern: it holds the parent component and, on
  // create, rejects a null activity and returns a new subcomponent bound to that component.
  private static final class DistanceApproveActivitySubcomponentFactory implements BuildersModule_DistanceApproveActivity.DistanceApproveActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DistanceApproveActivitySubcomponentFactory(DaggerAppComponent appComponent
        ) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_DistanceApproveActivity.DistanceApproveActivitySubcomponent create(
        DistanceApproveActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent or repository
      // exists.
      Preconditions.checkNotNull(activity);
      return new DistanceApproveActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same pattern for AddDistanceActivity; each create call yields a separate subcomponent.
  private static final class AddDistanceActivitySubcomponentFactory implements BuildersModule_AddDistanceActivity.AddDistanceActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddDistanceActivitySubcomponentFactory(DaggerAppComponent appComponent
        ) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_AddDistanceActivity.AddDistanceActivitySubcomponent create(
        AddDistanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddDistanceActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same pattern for BranchesActivity.
  private static final class BranchesActivitySubcomponentFactory implements BuildersModule_BranchesActivity.BranchesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BranchesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BranchesActivity.BranchesActivitySubcomponent create(
        BranchesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BranchesActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same pattern for EndTripsActivity.
  private static final class EndTripsActivitySubcomponentFactory implements BuildersModule_EndTripsActivity.EndTripsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EndTripsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_EndTripsActivity.EndTripsActivitySubcomponent create(
        EndTripsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EndTripsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same pattern for OnGoingTripsActivity.
  private static final class OnGoingTripsActivitySubcomponentFactory implements BuildersModule_OnGoingTripsActivity.OnGoingTripsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OnGoingTripsActivitySubcomponentFactory(DaggerAppComponent appComponent
        ) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_OnGoingTripsActivity.OnGoingTripsActivitySubcomponent create(
        OnGoingTripsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnGoingTripsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same pattern for WFAActivity.
  private static final class WFAActivitySubcomponentFactory implements BuildersModule_WFAActivity.WFAActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WFAActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_WFAActivity.WFAActivitySubcomponent create(WFAActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WFAActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same pattern for MainActivity.
  private static final class MainActivitySubcomponentFactory implements BuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same pattern for SplashActivity.
  private static final class SplashActivitySubcomponentFactory implements BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same pattern for LoginActivity; the subcomponent it returns injects a differently named
  // factory field.
  private static final class LoginActivitySubcomponentFactory implements BuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_ContributeLoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Nothing in this subcomponent is cached: each call to repository(), viewModel() or
  // viewModelFactory() constructs new objects, while Context, ApiInterface and Utils come from the
  // parent's memoized providers. For example, injecting two DistanceApproveActivity instances
  // gives two Repositories and two ViewModels that share one ApiInterface.
  private static final class DistanceApproveActivitySubcomponentImpl implements BuildersModule_DistanceApproveActivity.DistanceApproveActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final DistanceApproveActivitySubcomponentImpl distanceApproveActivitySubcomponentImpl = this;

    private DistanceApproveActivitySubcomponentImpl(DaggerAppComponent appComponent,
        DistanceApproveActivity distanceApproveActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * Arguments are passed as Context, ApiInterface, Utils; that order must match the Repository
     * constructor, and each value comes from the parent component's shared providers.
     */
    private com.dravirix.portaladmin.distance_approve.Repository repository(
        ) {
      return new com.dravirix.portaladmin.distance_approve.Repository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    /**
     * Calls repository(), so each ViewModel gets its own new Repository.
     */
    private com.dravirix.portaladmin.distance_approve.ViewModel viewModel() {
      return new com.dravirix.portaladmin.distance_approve.ViewModel(repository());
    }

    /**
     * The factory wraps one already built ViewModel, so the activity receives a factory tied to
     * that specific instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModel());
    }

    @Override
    public void inject(DistanceApproveActivity activity) {
      injectDistanceApproveActivity(activity);
    }

    /**
     * The whole chain, repository to view model to factory, is built here at injection time and
     * stored on the activity by DistanceApproveActivity_MembersInjector.
     */
    private DistanceApproveActivity injectDistanceApproveActivity(DistanceApproveActivity instance) {
      DistanceApproveActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Same structure as the distance approval subcomponent, but it builds the classes from the
  // add_distance package.
  private static final class AddDistanceActivitySubcomponentImpl implements BuildersModule_AddDistanceActivity.AddDistanceActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final AddDistanceActivitySubcomponentImpl addDistanceActivitySubcomponentImpl = this;

    private AddDistanceActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddDistanceActivity addDistanceActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * Fully qualified names are needed because every feature package has a class called
     * Repository, ViewModel and ViewModelFactory.
     */
    private com.dravirix.portaladmin.add_distance.Repository repository() {
      return new com.dravirix.portaladmin.add_distance.Repository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    private com.dravirix.portaladmin.add_distance.ViewModel viewModel() {
      return new com.dravirix.portaladmin.add_distance.ViewModel(repository());
    }

    private com.dravirix.portaladmin.add_distance.ViewModelFactory viewModelFactory() {
      return new com.dravirix.portaladmin.add_distance.ViewModelFactory(viewModel());
    }

    @Override
    public void inject(AddDistanceActivity activity) {
      injectAddDistanceActivity(activity);
    }

    /**
     * Each inject call builds and stores a new factory; injecting the same activity twice replaces
     * the first factory with a second one built on a new repository.
     */
    private AddDistanceActivity injectAddDistanceActivity(AddDistanceActivity instance) {
      AddDistanceActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Builds the branch package's Repository, ViewModel and ViewModelFactory in the same order and
  // with the same shared inputs.
  private static final class BranchesActivitySubcomponentImpl implements BuildersModule_BranchesActivity.BranchesActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final BranchesActivitySubcomponentImpl branchesActivitySubcomponentImpl = this;

    private BranchesActivitySubcomponentImpl(DaggerAppComponent appComponent,
        BranchesActivity branchesActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * Uses the same three shared singletons as every other feature repository.
     */
    private com.dravirix.portaladmin.branch.Repository repository() {
      return new com.dravirix.portaladmin.branch.Repository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    private com.dravirix.portaladmin.branch.ViewModel viewModel() {
      return new com.dravirix.portaladmin.branch.ViewModel(repository());
    }

    private com.dravirix.portaladmin.branch.ViewModelFactory viewModelFactory() {
      return new com.dravirix.portaladmin.branch.ViewModelFactory(viewModel());
    }

    @Override
    public void inject(BranchesActivity activity) {
      injectBranchesActivity(activity);
    }

    /**
     * The factory is set through BranchesActivity_MembersInjector, which writes the activity's
     * injected field.
     */
    private BranchesActivity injectBranchesActivity(BranchesActivity instance) {
      BranchesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Subcomponent for EndTripsActivity, using classes from the end package.
  private static final class EndTripsActivitySubcomponentImpl implements BuildersModule_EndTripsActivity.EndTripsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final EndTripsActivitySubcomponentImpl endTripsActivitySubcomponentImpl = this;

    private EndTripsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EndTripsActivity endTripsActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * Every call creates a new end.Repository; only its three constructor arguments are shared.
     */
    private com.dravirix.portaladmin.end.Repository repository() {
      return new com.dravirix.portaladmin.end.Repository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    private com.dravirix.portaladmin.end.ViewModel viewModel() {
      return new com.dravirix.portaladmin.end.ViewModel(repository());
    }

    private com.dravirix.portaladmin.end.ViewModelFactory viewModelFactory() {
      return new com.dravirix.portaladmin.end.ViewModelFactory(viewModel());
    }

    @Override
    public void inject(EndTripsActivity activity) {
      injectEndTripsActivity(activity);
    }

    /**
     * The end-trips activity gets a view model factory built fresh for this injection.
     */
    private EndTripsActivity injectEndTripsActivity(EndTripsActivity instance) {
      EndTripsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Subcomponent for OnGoingTripsActivity, using classes from the on_going package.
  private static final class OnGoingTripsActivitySubcomponentImpl implements BuildersModule_OnGoingTripsActivity.OnGoingTripsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final OnGoingTripsActivitySubcomponentImpl onGoingTripsActivitySubcomponentImpl = this;

    private OnGoingTripsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        OnGoingTripsActivity onGoingTripsActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * Same argument order as the other repositories: Context, ApiInterface, Utils.
     */
    private com.dravirix.portaladmin.on_going.Repository repository(
        ) {
      return new com.dravirix.portaladmin.on_going.Repository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    private com.dravirix.portaladmin.on_going.ViewModel viewModel() {
      return new com.dravirix.portaladmin.on_going.ViewModel(repository());
    }

    private com.dravirix.portaladmin.on_going.ViewModelFactory viewModelFactory() {
      return new com.dravirix.portaladmin.on_going.ViewModelFactory(viewModel());
    }

    @Override
    public void inject(OnGoingTripsActivity activity) {
      injectOnGoingTripsActivity(activity);
    }

    /**
     * Injection builds the on_going chain and stores the factory on the activity.
     */
    private OnGoingTripsActivity injectOnGoingTripsActivity(OnGoingTripsActivity instance) {
      OnGoingTripsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Subcomponent for WFAActivity, using classes from the wfa package.
  private static final class WFAActivitySubcomponentImpl implements BuildersModule_WFAActivity.WFAActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WFAActivitySubcomponentImpl wFAActivitySubcomponentImpl = this;

    private WFAActivitySubcomponentImpl(DaggerAppComponent appComponent,
        WFAActivity wFAActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * Draws on the shared Context, ApiInterface and Utils like the other feature repositories.
     */
    private com.dravirix.portaladmin.wfa.Repository repository() {
      return new com.dravirix.portaladmin.wfa.Repository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    private com.dravirix.portaladmin.wfa.ViewModel viewModel() {
      return new com.dravirix.portaladmin.wfa.ViewModel(repository());
    }

    private com.dravirix.portaladmin.wfa.ViewModelFactory viewModelFactory() {
      return new com.dravirix.portaladmin.wfa.ViewModelFactory(viewModel());
    }

    @Override
    public void inject(WFAActivity activity) {
      injectWFAActivity(activity);
    }

    /**
     * Stores a new wfa ViewModelFactory on the activity for each injection.
     */
    private WFAActivity injectWFAActivity(WFAActivity instance) {
      WFAActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Subcomponent for MainActivity, using classes from the main package.
  private static final class MainActivitySubcomponentImpl implements BuildersModule_ContributeMainActivity.MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MainActivity mainActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * The first get() on the ApiInterface provider, from whichever subcomponent calls it first,
     * triggers creation of the shared Context, OkHttpClient and Retrofit.
     */
    private com.dravirix.portaladmin.main.Repository repository() {
      return new com.dravirix.portaladmin.main.Repository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    private com.dravirix.portaladmin.main.ViewModel viewModel() {
      return new com.dravirix.portaladmin.main.ViewModel(repository());
    }

    private com.dravirix.portaladmin.main.ViewModelFactory viewModelFactory() {
      return new com.dravirix.portaladmin.main.ViewModelFactory(viewModel());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Stores a new main ViewModelFactory on the activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Subcomponent for SplashActivity, using classes from the splash package.
  private static final class SplashActivitySubcomponentImpl implements BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SplashActivity splashActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * Same three shared inputs as the other repositories.
     */
    private com.dravirix.portaladmin.splash.Repository repository() {
      return new com.dravirix.portaladmin.splash.Repository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    private com.dravirix.portaladmin.splash.ViewModel viewModel() {
      return new com.dravirix.portaladmin.splash.ViewModel(repository());
    }

    private com.dravirix.portaladmin.splash.ViewModelFactory viewModelFactory() {
      return new com.dravirix.portaladmin.splash.ViewModelFactory(viewModel());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Stores a new splash ViewModelFactory on the activity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Works like the other subcomponents, but its classes are LoginRepository,
  // MobileVerificationViewModel and MobileVerificationViewModelFactory instead of a package-local
  // Repository and ViewModel.
  private static final class LoginActivitySubcomponentImpl implements BuildersModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private LoginActivitySubcomponentImpl(DaggerAppComponent appComponent,
        LoginActivity loginActivityParam) {
      this.appComponent = appComponent;


    }

    /**
     * Takes the same Context, ApiInterface and Utils singletons as the feature repositories.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.contextProvider.get(), appComponent.providesApiInterfaceProvider.get(), appComponent.provideUtilsProvider.get());
    }

    /**
     * Each call wraps a new LoginRepository, so view models never share repository state.
     */
    private MobileVerificationViewModel mobileVerificationViewModel() {
      return new MobileVerificationViewModel(loginRepository());
    }

    private MobileVerificationViewModelFactory mobileVerificationViewModelFactory() {
      return new MobileVerificationViewModelFactory(mobileVerificationViewModel());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Writes the factory through injectMobileVerificationViewModelFactory, which targets a
     * different field name than the injectViewModelFactory used by the other activities.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMobileVerificationViewModelFactory(instance, mobileVerificationViewModelFactory());
      return instance;
    }
  }

  // Collects the four modules before the component is built; each setter rejects null at once, and
  // calling a setter again replaces the earlier module.
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private ContextModule contextModule;

    private OkHttpClientModule okHttpClientModule;

    /**
     * Private so that instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Required by build(); supplies Utils.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required by build(); supplies Retrofit and ApiInterface.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Required by build(); supplies the Context that the network chain and every repository use.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional; if it is never set, build() falls back to a default OkHttpClientModule.
     */
    public Builder okHttpClientModule(OkHttpClientModule okHttpClientModule) {
      this.okHttpClientModule = Preconditions.checkNotNull(okHttpClientModule);
      return this;
    }

    /**
     * Each build() returns a new component with its own memoized singletons, so two builds give
     * two separate OkHttpClients and ApiInterfaces.
     */
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class if it was not
      // set, so a missing module fails here rather than later during injection.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // The default is stored on the builder, so later build() calls on the same builder reuse
      // that OkHttpClientModule instance instead of creating another.
      if (okHttpClientModule == null) {
        this.okHttpClientModule = new OkHttpClientModule();
      }
      return new DaggerAppComponent(appModule, netModule, contextModule, okHttpClientModule);
    }
  }
}
