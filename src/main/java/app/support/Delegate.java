/*
 * Bundles unrelated callback, provider and factory roles in one class. The kind field picks a
 * branch in the methods that switch on it. The target field holds the one collaborator each role
 * needs, cast to the expected type when a method is called. Constructors fix kind and target
 * together. Methods that don't switch on kind cast target unconditionally, so calling a method of
 * another role throws ClassCastException.
 */
package app.support;

import android.content.Context;
import android.support.v4.media.session.SmartIdConfig;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.nsi.NsiApi;
import ca.dalnevan.mybenefits.models.Profile;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.urbanairship.UAirship;

import app.di.ActivityRef;
import app.ToolbarMenuHost;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import app.channels.ChannelIdProvider;
import util.StringBuilders;
import app.config.AppConfig;
import converter.BodyConverterFactory;
import com.urbanairship.Predicate;
import com.urbanairship.PrivacyManager;
import app.actions.Repository;
import data.RepositoryClient;
import app.analytics.ExperienceSender;
import com.bumptech.glide.load.Option;
import mediaload.MediaLoader;
import mediautils.MediaUtils;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.core.view.MenuProvider;
import network.ClientOptions;
import nsiclient.NsiServiceHolder;
import com.google.zxing.qrcode.decoder.Decoder;
import app.reactive.Disposable;
import app.reactive.Mapper;
import app.reactive.Observer;
import app.reactive.Single;
import refresh.LoadListener;
import refresh.SwipeRefreshHost;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import app.shared.CategoryImageLoader;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import visibility.VisibilityController;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import org.simpleframework.xml.core.Persister;

public final class Delegate implements UAirship.OnReadyCallback, MenuBuilder.Callback, MenuPresenter.Callback, LoadListener, Provider, ViewModelProvider.Factory, Mapper, Option.CacheKeyUpdater {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * Per-role collaborator. It is public and non-final, so it can be assigned after construction,
     * and each method reads it at call time.
     */
    public Object target;

    /**
     * Sets only the kind and leaves target null until it is assigned directly.
     */
    public Delegate(int kind, boolean ignored) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 17 acts as a source: it pushes target to the observer once, completes it, and
        // returns a new Disposable. Any other kind filters with target as a Predicate. An accepted
        // obj becomes Single.just(obj) and a rejected one Single.empty(), so a predicate testing x
        // > 0 maps 5 to a single holding 5 and maps -1 to an empty single.
        switch (this.kind) {
            case 17:
                Observer emitter = (Observer) obj;
                emitter.onNext(this.target);
                emitter.onComplete();
                return new Disposable();
            default:
                return ((Predicate) this.target).apply(obj) ? Single.just(obj) : Single.empty();
        }
    }

    /**
     * Closing a nested menu first closes its whole root menu; the presenter's callback is told
     * afterwards, if one is set. Target must be a BaseMenuPresenter (the toolbar's action menu
     * presenter) whatever the kind.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuModel, boolean allMenusClosing) {
        MenuBuilder menu = menuModel;
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((BaseMenuPresenter) this.target).getCallback();
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusClosing);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem menuItem) {
        // Every kind reports the item as not handled.
        switch (this.kind) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuModel) {
        MenuBuilder subMenu = menuModel;
        BaseMenuPresenter presenter = (BaseMenuPresenter) this.target;
        // A root menu (the presenter's own) is not opened as a submenu; any other menu is a
        // SubMenuBuilder. The presenter keeps its root menu and the open submenu's id in fields
        // that no public call reaches, so the id is not recorded here.
        if (!(subMenu instanceof SubMenuBuilder)) {
            return false;
        }
        // For a real submenu, the result is the presenter callback's answer; with no callback the
        // open is refused.
        MenuPresenter.Callback callback = presenter.getCallback();
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu);
        }
        return false;
    }

    public Delegate(int kind) {
        this.kind = kind;
        // Kind 4 gets the Reed-Solomon decoder over the QR field. Every other kind gets a four-byte buffer, room for exactly one int, which
        // updateDiskCacheKey reuses.
        switch (kind) {
            case 4:
                this.target = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
                return;
            default:
                // This one buffer is reused by every update call on the instance, which is why
                // update locks on it.
                this.target = ByteBuffer.allocate(4);
                return;
        }
    }

    @Override
    public void onLoaded(boolean refreshed) {
        // The refreshed flag is not read, so any finished load stops the spinner. A null layout
        // means nothing happens.
        SwipeRefreshLayout swipeRefreshLayout = ((SwipeRefreshHost) this.target).swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {
        MenuBuilder menu = menuModel;
        switch (this.kind) {
            // Kind 1 mirrors the toolbar menu to the window callback. While the overflow is
            // showing, a mode change reports the panel closed. Otherwise the panel is prepared and
            // reported open only if onPreparePanel returns true.
            case 1:
                ToolbarMenuHost host = (ToolbarMenuHost) this.target;
                if (!(host.toolbarWrapper.isOverflowMenuShowing())) {
                    if (host.windowCallback.onPreparePanel(0, null, menu)) {
                        host.windowCallback.onMenuOpened(108, menu);
                        return;
                    }
                    return;
                }
                host.windowCallback.onPanelClosed(108, menu);
                return;
            default:
                // The toolbar's own callback tells its menu providers (while the overflow is not
                // showing) and then its chained menu callback; the toolbar keeps both in fields
                // that no public call reaches, so this branch tells neither.
                return;
        }
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        Object obj = null;
        // Each entry is compared with cls, and a match yields a new SavedStateHandlesVM. With an
        // empty array or no match, obj stays null and the call throws IllegalArgumentException
        // ending with the requested class name.
        ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.target;
        int length = initializers.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            ViewModelInitializer entry = initializers[index];
            index++;
            if (entry.getClazz$lifecycle_viewmodel_release().equals(cls)) {
                obj = new SavedStateHandlesVM();
            }
        }
        if (obj != null) {
            return (ViewModel) obj;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // A null value leaves the digest untouched, not even adding the key bytes.
        Integer num = (Integer) value;
        if (num != null) {
            messageDigest.update(keyBytes);
            // The buffer is rewound to 0 under its own lock so putInt writes at the start; without
            // the rewind a second call would overflow the four bytes. ByteBuffer defaults to
            // big-endian, so a value of 1 adds bytes 00 00 00 01 after the key.
            synchronized (this.target) {
                ((Buffer) (ByteBuffer) this.target).position(0);
                messageDigest.update(((ByteBuffer) this.target).putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public void onAirshipReady(UAirship uAirship) {
        // The provider is held weakly; if it has been collected by the time Airship is ready,
        // nothing changes.
        ChannelIdProvider channelIdProvider = (ChannelIdProvider) ((WeakReference) this.target).get();
        if (channelIdProvider != null) {
            PrivacyManager privacySettings = UAirship.h().e.l;
            int[] features = {16};
            int enabledFeatures = privacySettings.enabledFeatures;
            // OR-ing the combined mask into the current one enables the extra feature while
            // keeping every feature already enabled; the cached Profile is passed on only after
            // that.
            privacySettings.setEnabledFeatures(PrivacyManager.combine(features) | enabledFeatures);
            Profile profile = (Profile) VirginApplication.Companion.provides().getCached(Profile.class);
            ChannelIdProvider.updateProfile(profile);
        }
    }

    @Override
    public Object get() {
        // Kind 11 returns the application held by the ActivityRef. Kind 12 builds a new
        // CategoryImageLoader from the provided context on each call. Kind 14 builds the NSI API.
        // Any other kind wraps the provided Repository in a new RepositoryClient.
        switch (this.kind) {
            case 11:
                return (VirginApplication) ((ActivityRef) this.target).value;
            case 12:
                Context context = (Context) ((Provider) this.target).get();
                return new CategoryImageLoader(context);
            case 14:
                ActivityRef appHelper = (ActivityRef) this.target;
                Context applicationContext = ((VirginApplication) appHelper.value).getApplicationContext();
                String baseUrl = AppConfig.nsiBaseUrl(applicationContext);
                ClientOptions options = NsiServiceHolder.options;
                String flag = SmartIdConfig.smartIdEnabledOnServerSide;
                // A null, empty or case-insensitive "Y" flag selects the ExperienceSender body
                // converter (mode 0); any other value selects the Simple XML Persister converter
                // (mode 1). Each call rebuilds the factory and overwrites the static
                // NsiServiceHolder.serviceFactory, so the latest call's factory stays in place.
                if (flag == null || flag.isEmpty() || SmartIdConfig.smartIdEnabledOnServerSide.equalsIgnoreCase("Y")) {
                    ExperienceSender experienceSender = new ExperienceSender(0);
                    NsiServiceHolder.serviceFactory = NsiServiceHolder.buildServiceFactory(baseUrl, new BodyConverterFactory(experienceSender, 0), NsiServiceHolder.options, 15, null, applicationContext);
                    NsiApi nsiApi = (NsiApi) NsiServiceHolder.serviceFactory.create(NsiApi.class);
                    NsiServiceHolder.checkProvided(nsiApi);
                    return nsiApi;
                }
                Persister persister = new Persister();
                NsiServiceHolder.serviceFactory = NsiServiceHolder.buildServiceFactory(baseUrl, new BodyConverterFactory(persister, 1), NsiServiceHolder.options, 15, null, applicationContext);
                NsiApi nsiApi2 = (NsiApi) NsiServiceHolder.serviceFactory.create(NsiApi.class);
                NsiServiceHolder.checkProvided(nsiApi2);
                return nsiApi2;
            default:
                return new RepositoryClient((Repository) ((Provider) this.target).get());
        }
    }

    /**
     * Reads neither kind nor target, and each call uses a new Decoder, so calls share no decoder
     * state.
     */
    public DecoderResult decodeWithMirroring(BitMatrix bitGrid, EnumMap hints) throws FormatException, ChecksumException {
        // ZXing's public QR decoder does the whole of it: unmask, read and correct the codeword
        // blocks, parse the segments, and on failure retry the symbol mirrored.
        return new Decoder().decode(bitGrid, hints);
    }

    /**
     * A view with no parent keeps its visibility, but the controller's state is set to 0 either
     * way.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((VisibilityController) this.target).setState(0);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                // Only kind 5 adds detail, appending the held fragment inside {fragment=...};
                // every other kind uses Object's default form.
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment) this.target + "}";
            default:
                return super.toString();
        }
    }

    public Delegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 12 keeps only the context provider, which get() calls each time it builds a
     * CategoryImageLoader.
     */
    public Delegate(androidx.emoji2.text.p_2 source, Provider provider) {
        this.kind = 12;
        this.target = provider;
    }

    /**
     * Kind 23 stores the media loader as target; the second argument is not stored.
     */
    public Delegate(MediaLoader mediaLoader, MediaUtils mediaUtils) {
        this.kind = 23;
        this.target = mediaLoader;
    }

    /**
     * Kind 2 holds the starting value in an AtomicBoolean, so the flag can be read and changed
     * from several threads.
     */
    public Delegate(boolean initial) {
        this.kind = 2;
        this.target = new AtomicBoolean(initial);
    }

    /**
     * Kind 15 holds the initializer array that create() scans.
     */
    public Delegate(ViewModelInitializer[] initializers) {
        this.kind = 15;
        this.target = initializers;
    }
}
