/*
 * Adapts one object to many unrelated callback and factory interfaces, with an int kind and an
 * untyped target fixed at construction. Each method casts target to the type that its role needs,
 * so a holder works only through the interfaces that match the object it was built with. kind
 * picks the branch only in onTextChanged, buildLoader and toString. Roles include logging webview
 * setup results and forwarding menu presenter callbacks. Others build Glide fetchers, loaders and
 * engine jobs, assemble a scheduler config, validate a join-form nickname, adjust window insets,
 * send one binder call and store measurement screen parameters.
 */
package app.core;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.p3_2;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.v51;
import com.google.android.gms.tasks.TaskCompletionSource;

import adsinternal.AdsServices;
import adslog.AdLogger;
import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetServiceProxy;
import appset.ParcelCodec;
import com.bumptech.glide.load.data.AssetPathFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.engine.EngineJob;
import com.bumptech.glide.load.engine.EngineJobListener;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import app.board.BoardSearchFragment;
import app.board.JoinFragment;
import app.board.MultiTaskCallable;
import app.board.ResultHandler;
import config.ConfigBuilder;
import encoders.EncoderConfig;
import encoders.JsonWriterContext;
import engine.ResourceReleaseListener;
import gmsapi.RemoteTask;
import gmsclient.BaseRemoteClient;
import gmsclient.RemoteClient;
import graphics.EdgeInsets;
import adapters.TextBindingAdapters;
import measurement.EventRecorder;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementListener;
import measurement.StoredPreferences;
import measurement.WorkerScheduler;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;
import model.AssetSourceFactory;
import model.UriFetcherFactory;
import app.rx.observers.CallbackObserver;
import v4.ParcelWriter;
import pool.ObjectPool;
import pooling.InstanceCreator;
import provision.InstanceFactory;
import app.rx.Observable;
import app.rx.operators.CallableObservable;
import scheduling.JobFlag;
import signals.SignalGenerator;
import textwatch.TextChangeCallback;
import static app.scheduler.AndroidSchedulers.mainThread;
import viewcompat.InsetsBuilder;
import viewcompat.InsetsBuilderBase;
import viewcompat.InsetsListener;
import viewcompat.ViewInsetsApi;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsWrapper;
import app.rx.schedulers.Schedulers;

import javax.inject.Provider;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public final class TaggedHolder
        implements InsetsListener,
        PresenterCallback,
        DataRewinder,
        InstanceCreator,
        ModelLoaderFactory,
        AssetSourceFactory,
        UriFetcherFactory,
        InstanceFactory,
        e5_2,
        v51,
        RemoteTask,
        MeasurementListener,
        TextChangeCallback {

    /**
     * Chosen by the constructor and read only by onTextChanged (21 vs. other), buildLoader (9, 10,
     * other) and toString (4 vs. other).
     */
    public final int kind;

    /**
     * Each method casts this to a different type, so a wrong target fails with ClassCastException
     * only when that method is called.
     */
    public Object target;

    public TaggedHolder(int i) {
        this.kind = i;
    }

    public TaggedHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Default form: kind 6 with a fresh empty HashMap as target.
     */
    public TaggedHolder() {
        this.kind = 6;
        this.target = new HashMap();
    }

    /**
     * Failure path of webview setup. It reports to the shared error tracker first, then logs an
     * "sgf" event whose "sgf_reason" is the throwable's message, through the SignalGenerator held
     * in target, and last writes an error log.
     */
    @Override
    public void A(Throwable th) {
        AdsServices services = AdsServices.instance;
        services.errorTracker.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalGenerator signalGenerator = (SignalGenerator) this.target;
        TextBindingAdapters.logEvent(signalGenerator.eventSink, signalGenerator.requestContext, "sgf", new Pair("sgf_reason", th.getMessage()));
        AdLogger.error("Failed to initialize webview for loading SDKCore. ", th);
    }

    /**
     * For a submenu the whole root menu closes with close(false) before the presenter's callback
     * hears about it. The callback still receives the submenu model that was passed in, and
     * nothing is forwarded when no callback is set.
     */
    @Override
    public void onCloseMenu(MenuModel menuModel, boolean z) {
        if (menuModel instanceof SubMenuModel) {
            menuModel.rootMenu().close(false);
        }
        PresenterCallback callback = ((ActionMenuPresenter) this.target).mCallback;
        if (callback != null) {
            callback.onCloseMenu(menuModel, z);
        }
    }

    @Override
    public void b(g5_2 g5_2Var) {
        ((fx) this.target).c(g5_2Var);
    }

    /**
     * A new JsonWriterContext is built on each call from the object encoders, value encoders,
     * fallback encoder and null-handling flag held in the EncoderConfig target. The request is
     * added, then the context is closed and its JSON writer flushed, in that order.
     */
    public void encode(BatchedLogRequest request, BufferedWriter writer) throws IOException {
        EncoderConfig config = (EncoderConfig) this.target;
        JsonWriterContext context = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        context.add(request);
        context.close();
        context.jsonWriter.flush();
    }

    @Override
    public void release() {
    }

    /**
     * Only the empty-name branch is traced here. It logs an "_err" event with origin "auto" and
     * the given bundle. Its timestamp comes from System.currentTimeMillis(), because
     * clock.getClass() only forces a null check on the clock.
     */
    @Override
    public void onEvent(String str, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(str);
        Object obj = this.target;
        if (!isEmpty) {
            ((EventRecorder) obj).getClass();
            MeasurementHost.current();
            throw null;
        }
        ((MeasurementHost) ((EventRecorder) obj).host).clock.getClass();
        ((EventRecorder) obj).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void f(Object obj) {
        AdLogger.debug("Initialized webview successfully for SDKCore.");
    }

    /**
     * Opens uri through the ContentResolver held in target.
     */
    @Override
    public DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public Object get() {
        // The clock comes from the Provider held in target, so each call asks the provider again
        // and builds a new config.
        Clock clock = (Clock) ((Provider) this.target).get();
        ConfigBuilder builder = new ConfigBuilder(1);
        Priority defaultPriority = Priority.DEFAULT;
        androidx.activity.result.d_2 defaultValue = new androidx.activity.result.d_2(21, 0);
        Set<JobFlag> defaultFlags;
        defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultValue.flags = defaultFlags;
        // The delta value falls as urgency rises: 1000L for HIGHEST, 30000L for DEFAULT and
        // 86400000L for VERY_LOW. maxAllowedDelay is 86400000L for all three.
        defaultValue.delta = 30000L;
        defaultValue.maxAllowedDelay = 86400000L;
        ((Map) builder.values).put(defaultPriority, defaultValue.build());
        Priority highestPriority = Priority.HIGHEST;
        androidx.activity.result.d_2 highestValue = new androidx.activity.result.d_2(21, 0);
        Set<JobFlag> highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestValue.flags = highestFlags;
        highestValue.delta = 1000L;
        highestValue.maxAllowedDelay = 86400000L;
        ((Map) builder.values).put(highestPriority, highestValue.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        androidx.activity.result.d_2 veryLowValue = new androidx.activity.result.d_2(21, 0);
        Set<JobFlag> veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowValue.flags = veryLowFlags;
        veryLowValue.delta = 86400000L;
        veryLowValue.maxAllowedDelay = 86400000L;
        // VERY_LOW's flags are replaced by an unmodifiable set holding only DEVICE_IDLE, so its
        // empty set is overwritten. DEFAULT and HIGHEST keep empty flag sets.
        JobFlag[] idleFlags = {JobFlag.DEVICE_IDLE};
        Set<JobFlag> idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowValue.flags = idleFlagSet;
        ((Map) builder.values).put(veryLowPriority, veryLowValue.build());
        builder.clock = clock;
        // The clock is stored before this check, but a null from the provider still ends the build
        // with NullPointerException.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Throws IllegalStateException if Priority has more constants than the entries put into
        // the map above, which are DEFAULT, HIGHEST and VERY_LOW.
        if (((Map) builder.values).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The filled map is taken out and the builder gets a new empty HashMap, so the returned
        // SchedulerConfig alone refers to the filled map.
        Map values = (Map) builder.values;
        builder.values = new HashMap();
        Clock configuredClock = (Clock) builder.clock;
        return new SchedulerConfig(configuredClock, values);
    }

    @Override
    public AssetPathFetcher buildFetcher(AssetManager assetManager, String str) {
        return new AssetPathFetcher(assetManager, str, 1);
    }

    /**
     * kind 21 treats target as the board search fragment, and every other kind treats it as the
     * join fragment.
     */
    @Override
    public void onTextChanged(CharSequence text, int count) {
        switch (this.kind) {
            case 21: {
                BoardSearchFragment searchFragment = (BoardSearchFragment) this.target;
                // A count of 0 clears the list. Any other value reloads from page 1.
                if (count == 0) {
                    searchFragment.searchItems.clear();
                } else {
                    searchFragment.loadSearchResults(1);
                }
                return;
            }
            default: {
                JoinFragment joinFragment = (JoinFragment) this.target;
                // Reset on every edit, so a check passed for earlier text never counts for the
                // changed text.
                joinFragment.nicknameChecked = false;
                String nickname = text.toString();
                // Nickname: letters, digits or Hangul only, at most 8 characters
                String message;
                // The pattern test runs before the length test, so an over-long name that also has
                // a symbol gets the pattern message. Example: "abc12" passes both tests and
                // message stays empty; "abc_1" fails the pattern; "abcdefghi" (9 chars) passes the
                // pattern and fails the length.
                if (!Pattern.compile("^[a-zA-Z0-9가-힣]*$").matcher(nickname).matches()) {
                    message = "영어 한글 숫자 닉네임만 가능합니다";
                } else if (nickname.length() > 8) {
                    message = "닉네임은 8글짜까지 가능합니다";
                } else {
                    message = "";
                }
                // An empty message means the name is valid. The check then runs on the io
                // scheduler and reports to ResultHandler on the main thread. Each valid edit
                // stores its new observer in requestObserver, replacing the one before.
                if ("".equals(message)) {
                    MultiTaskCallable multiTaskCallable = new MultiTaskCallable(1, joinFragment, nickname);
                    Observable source = new CallableObservable(multiTaskCallable).subscribeOn(Schedulers.io).observeOn(mainThread());
                    ResultHandler resultHandler = new ResultHandler(joinFragment, 1);
                    CallbackObserver observer = new CallbackObserver(resultHandler);
                    source.subscribe(observer);
                    joinFragment.requestObserver = observer;
                } else {
                    // Only the invalid path sets the red colour and the message text.
                    joinFragment.binding.mNicknameCheckText.setTextColor(Color.RED);
                    joinFragment.binding.mNicknameCheckText.setText(message);
                }
                return;
            }
        }
    }

    @Override
    public Object create() {
        p3_2 p3_2Var = (p3_2) this.target;
        // Copies the seven values held by the target into a new Glide EngineJob, in constructor
        // order: four executors, the job listener, the release listener and the pool.
        return new EngineJob((GlideExecutor) p3_2Var.v, (GlideExecutor) p3_2Var.w, (GlideExecutor) p3_2Var.x, (GlideExecutor) p3_2Var.y,
                (EngineJobListener) p3_2Var.z, (ResourceReleaseListener) p3_2Var.A, (ObjectPool) p3_2Var.B);
    }

    /**
     * When updateStatusGuard returns a top inset different from the current one, the insets are
     * rebuilt with that top and the original left, right and bottom. Example: with top 63 and a
     * guard result of 0, the system insets become (left, 0, right, bottom). The result then passes
     * to the platform for the view.
     */
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        int top = insets.top();
        int guardedTop = ((CompatDelegate) this.target).updateStatusGuard(insets, null);
        if (top != guardedTop) {
            int left = insets.left();
            int right = insets.right();
            int bottom = insets.bottom();
            InsetsBuilderBase insetsBuilder = new InsetsBuilder(insets);
            insetsBuilder.setSystemInsets(EdgeInsets.of(left, guardedTop, right, bottom));
            insets = insetsBuilder.build();
        }
        WeakHashMap animatorMap = ViewSupport.animators;
        WindowInsets windowInsets = insets.toWindowInsets();
        // With no platform WindowInsets the platform step is skipped and the adjusted wrapper is
        // returned as it is.
        if (windowInsets != null) {
            WindowInsets appliedInsets = ViewInsetsApi.applyInsets(view, windowInsets);
            // A changed platform result is wrapped again for this view; an unchanged one returns
            // the wrapper that already exists.
            if (!appliedInsets.equals(windowInsets)) {
                return WindowInsetsWrapper.wrap(appliedInsets, view);
            }
        }
        return insets;
    }

    /**
     * Hands back target unchanged, and release does nothing, so this rewinder holds no stream
     * state of its own.
     */
    @Override
    public Object rewind() {
        return this.target;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menuModel) {
        // The presenter's own root menu is never reported as a submenu opening; any other model is
        // cast to SubMenuModel.
        if (menuModel == ((ActionMenuPresenter) this.target).mMenu) {
            return false;
        }
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        ((SubMenuModel) menuModel).item.getClass();
        presenter.getClass();
        PresenterCallback callback = ((ActionMenuPresenter) this.target).mCallback;
        if (callback != null) {
            return callback.onOpenSubMenu(menuModel);
        }
        return false;
    }

    /**
     * Sends binder transaction code 1 with the interface token, the int 1 and an object section,
     * followed by the AppSetCallback binder. readException raises a failure sent back by the
     * remote side. The TaskCompletionSource is handed to the callback, so this method never sets a
     * result itself.
     */
    @Override
    public void execute(RemoteClient remoteClient, Object obj) {
        try {
            BaseRemoteClient client = (AppSetClient) remoteClient;
            TaskCompletionSource taskSource = (TaskCompletionSource) obj;
            AppSetServiceProxy proxy = (AppSetServiceProxy) client.getService();
            AppSetCallback callback = new AppSetCallback(taskSource);
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int version = ParcelCodec.version;
            parcelObtain.writeInt(1);
            ParcelWriter.finishObject(parcelObtain, ParcelWriter.beginObject(parcelObtain, 20293));
            parcelObtain.writeStrongBinder(callback);
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                proxy.remote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                parcelObtain.recycle();
                parcelObtain2.recycle();
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked exceptions included.
            throw rethrow(th);
        }
    }

    @Override
    public ModelLoader buildLoader(MultiModelLoaderFactory registry) {
        // kind 9 builds an asset loader and kind 10 a resource loader that delegates to the
        // registry's Uri-to-InputStream loader. Any other kind builds a UriLoader. The asset
        // loader and UriLoader get this holder as their factory.
        switch (this.kind) {
            case 9:
                return new AssetUriLoader((AssetManager) this.target, this);
            case 10:
                return new ResourceLoader((Resources) this.target, registry.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    /**
     * A stored time of 0 or less counts as "nothing stored yet".
     */
    public final boolean hasStoredTimestamp() {
        StoredPreferences preferences = ((MeasurementHost) this.target).preferences;
        MeasurementHost.checkComponent(preferences);
        return preferences.lastParamsTime.get() > 0;
    }

    /**
     * Uses a strict greater-than, so an elapsed time equal to the expiry is not expired. Example:
     * stored 1,000,000, now 1,500,000 and expiry 300,000 give 500,000 > 300,000, so the session is
     * expired.
     */
    public final boolean isSessionExpired() {
        if (!hasStoredTimestamp()) {
            return false;
        }
        ((MeasurementHost) this.target).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        StoredPreferences preferences = ((MeasurementHost) this.target).preferences;
        MeasurementHost.checkComponent(preferences);
        return currentTimeMillis - preferences.lastParamsTime.get() > ((MeasurementHost) this.target).config.getLong(null, MeasurementFlags.paramsExpiry);
    }

    /**
     * Must run on the worker thread, or assertOnWorker objects. Nothing is stored when the host is
     * restricted or the bundle is empty.
     */
    public final void recordScreenParams(Bundle bundle, String str) {
        WorkerScheduler scheduler = ((MeasurementHost) this.target).scheduler;
        MeasurementHost.checkScheduler(scheduler);
        scheduler.assertOnWorker();
        if (((MeasurementHost) this.target).isRestricted() ||
                bundle.isEmpty()) {
            return;
        }
        // An empty name becomes the path "auto". Each bundle key becomes a query parameter, so ""
        // with {a:"1"} builds "auto?a=1".
        String path = true == str.isEmpty() ? "auto" : str;
        Uri.Builder builder = new Uri.Builder();
        builder.path(path);
        for (String key : bundle.keySet()) {
            builder.appendQueryParameter(key, bundle.getString(key));
        }
        String string = builder.build().toString();
        if (TextUtils.isEmpty(string)) {
            return;
        }
        StoredPreferences preferences = ((MeasurementHost) this.target).preferences;
        MeasurementHost.checkComponent(preferences);
        // The parameter string is written before its timestamp, so hasStoredTimestamp turns true
        // only after both values are set.
        preferences.lastParams.set(string);
        StoredPreferences preferences2 = ((MeasurementHost) this.target).preferences;
        MeasurementHost.checkComponent(preferences2);
        ((MeasurementHost) this.target).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        preferences2.lastParamsTime.set(currentTimeMillis);
    }

    @Override
    public String toString() {
        // Only kind 4 prints the wrapped ContentInfo; other kinds use Object's default form.
        switch (this.kind) {
            case 4:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    // Lets a checked exception pass through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
