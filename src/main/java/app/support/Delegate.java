package app.support;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.P_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.V_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.nsi.NsiApi;
import ca.dalnevan.mybenefits.models.Profile;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.urbanairship.UAirship;

import airship.AirshipReadyListener;
import app.ActivityRef;
import app.ToolbarMenuHost;
import bits.BitGrid;
import bits.BitReader;
import bits.EciCharset;
import blocks.BlockSpec;
import channel.ChannelIdProvider;
import codewords.CodewordBlock;
import collections.StringBuilders;
import app.config.AppConfig;
import connectivity.ConnectivityRequest;
import converter.BodyConverterFactory;
import core.Condition;
import core.PrivacySettings;
import core.Transform;
import correction.ErrorCorrectionBlocks;
import data.Repository;
import data.RepositoryClient;
import decoded.DecodeOutcome;
import experience.ExperienceSender;
import galois.GaloisField;
import inject.Binding;
import inject.InstanceProvider;
import mediaload.MediaLoader;
import mediautils.MediaUtils;
import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.NestedMenu;
import menuhost.MenuItemProvider;
import menupresenter.OverflowMenuPresenter;
import network.ClientOptions;
import nsiclient.NsiServiceHolder;
import qrcode.DataMasks;
import qrcode.FormatInfo;
import qrcode.MirroredMetadata;
import qrcode.QrVersion;
import qrcode.SegmentDecoder;
import qrcode.SegmentMode;
import qrparse.QrMatrixReader;
import reactive.Emitter;
import reactive.Operator;
import reactive.Stream;
import reactive.SubscriptionHandle;
import refresh.LoadListener;
import refresh.SwipeRefreshHost;
import requests.FragmentTreeNode;
import requests.RequestTrackerFragment;
import app.shared.CategoryImageLoader;
import store.ConfigStore;
import app.support2.AppHelper;
import viewmodel.CreationArgs;
import viewmodel.InitializerEntry;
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

/**
 * Each instance plays one of several unrelated callback roles, chosen by kind. Target holds the
 * object that role works on, and its expected type differs per kind, so pairing a kind with the
 * wrong target fails with ClassCastException at the first call.
 */
public final class Delegate implements AirshipReadyListener, MenuCallback, FragmentTreeNode, MenuPresenterCallback, Transform, LoadListener, Provider, V_2, Operator, Binding {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    public Object target;

    /**
     * The flag is not read, and target stays null until it is assigned.
     */
    public Delegate(int kind, boolean ignored) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 17 emits target once to the emitter and then completes it. Every other kind treats
        // target as a Condition and yields a one-element stream when it holds, or an empty stream
        // otherwise.
        switch (this.kind) {
            case 17:
                Emitter emitter = (Emitter) obj;
                emitter.emit(this.target);
                emitter.complete();
                return new SubscriptionHandle();
            default:
                return ((Condition) this.target).apply(obj) ? Stream.of(obj) : Stream.empty();
        }
    }

    /**
     * Closing a nested menu first closes its whole root menu; the presenter's callback is told
     * afterwards, if one is set. Target must be an OverflowMenuPresenter whatever the kind.
     */
    @Override
    public void onCloseMenu(MenuModel menuModel, boolean allMenusClosing) {
        MenuModel menu = menuModel;
        if (menu instanceof NestedMenu) {
            ((NestedMenu) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((OverflowMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusClosing);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        // Both branches return false, so the selection is never consumed here.
        switch (this.kind) {
            case 1:
                return false;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                Delegate callback = toolbar.W;
                return false;
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menuModel) {
        MenuModel subMenu = menuModel;
        OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;
        // The presenter's own root menu is not opened as a submenu; any other menu is cast to
        // NestedMenu and must be one.
        if (subMenu == presenter.menu) {
            return false;
        }
        // Recorded before forwarding, even when no callback is set.
        presenter.openSubMenuId = ((NestedMenu) subMenu).item.itemId;
        MenuPresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu);
        }
        return false;
    }

    public Delegate(int kind) {
        this.kind = kind;
        // Kind 4 gets the Reed-Solomon decoder over the QR field, which decodeBitMatrix casts
        // target to. Every other kind gets a four-byte buffer, room for exactly one int, which
        // updateDiskCacheKey reuses.
        switch (kind) {
            case 4:
                this.target = new ConnectivityRequest(GaloisField.QR_CODE_FIELD_256, 15);
                return;
            default:
                this.target = ByteBuffer.allocate(4);
                return;
        }
    }

    @Override
    public void onLoaded(boolean refreshed) {
        // The spinner is stopped whether or not anything was refreshed, and a missing layout is
        // skipped.
        SwipeRefreshLayout swipeRefreshLayout = ((SwipeRefreshHost) this.target).swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        MenuModel menu = menuModel;
        switch (this.kind) {
            case 1:
                ToolbarMenuHost host = (ToolbarMenuHost) this.target;
                // When the toolbar check fails, panel 0 is prepared and reported opened only if
                // the window callback agrees; otherwise the panel is reported closed.
                if (!(host.toolbarWrapper.toolbar.o())) {
                    if (host.windowCallback.onPreparePanel(0, null, menu)) {
                        host.windowCallback.onMenuOpened(108, menu);
                        return;
                    }
                    return;
                }
                host.windowCallback.onPanelClosed(108, menu);
                return;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                OverflowMenuPresenter presenter = toolbar.i.B;
                // Providers are told of the menu only while the overflow is not showing.
                if (presenter == null || !presenter.isOverflowShowing()) {
                    // The copy-on-write list is walked as a snapshot, so providers added or
                    // removed meanwhile cause no ConcurrentModificationException.
                    Iterator it = ((CopyOnWriteArrayList<MenuItemProvider>) toolbar.O.b).iterator();
                    while (it.hasNext()) {
                        MenuItemProvider provider = (MenuItemProvider) it.next();
                        ((P_2) provider).a.s(menu);
                    }
                }
                // After the providers, the change is forwarded to the chained delegate if one is
                // set.
                Delegate callback = toolbar.W;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                    return;
                }
                return;
        }
    }

    /**
     * Returns a new instance when any initializer names cls. The scan does not stop at a match, so
     * duplicates just create it again. No match throws IllegalArgumentException naming the class.
     */
    @Override
    public S_2 r(Class cls, CreationArgs extras) {
        Object obj = null;
        InitializerEntry[] initializers = (InitializerEntry[]) this.target;
        int length = initializers.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            InitializerEntry entry = initializers[index];
            index++;
            if (entry.modelClass.equals(cls)) {
                obj = new O_2();
            }
        }
        if (obj != null) {
            return (S_2) obj;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
    }

    @Override
    public void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        // A null value adds nothing to the digest, not even the key bytes.
        if (num != null) {
            messageDigest.update(keyBytes);
            // The one shared buffer is rewound and refilled under its own lock, so concurrent
            // callers cannot interleave. Without the rewind, a second putInt would overflow the
            // four bytes.
            synchronized (this.target) {
                ((Buffer) (ByteBuffer) this.target).position(0);
                // putInt writes big-endian by default, so 300 becomes 00 00 01 2C.
                messageDigest.update(((ByteBuffer) this.target).putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public void onAirshipReady(UAirship uAirship) {
        // The provider is held weakly; once it is collected this callback does nothing.
        ChannelIdProvider channelIdProvider = (ChannelIdProvider) ((WeakReference) this.target).get();
        if (channelIdProvider != null) {
            PrivacySettings privacySettings = UAirship.h().e.l;
            int[] features = {16};
            int enabledFeatures = privacySettings.enabledFeatures;
            // OR keeps every feature already enabled and only adds the new one.
            privacySettings.setEnabledFeatures(PrivacySettings.combine(features) | enabledFeatures);
            Profile profile = (Profile) VirginApplication.Companion.provides().get(Profile.class);
            ChannelIdProvider.applyProfile(profile);
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            // Kind 11 returns the application held by the activity reference.
            case 11:
                return (VirginApplication) ((ActivityRef) this.target).application;
            case 12:
                // A new loader is built on every call.
                Context context = (Context) ((Provider) this.target).get();
                return new CategoryImageLoader(context);
            case 14:
                AppHelper appHelper = (AppHelper) this.target;
                String baseUrl = AppConfig.nsiBaseUrl;
                Context applicationContext = ((VirginApplication) appHelper.application).getApplicationContext();
                ClientOptions options = NsiServiceHolder.options;
                String flag = android.support.v4.media.session.a_2.d;
                // A missing, empty or case-insensitive "Y" flag selects the ExperienceSender
                // converter; any other value selects the XML Persister one.
                if (flag == null || flag.isEmpty() || android.support.v4.media.session.a_2.d.equalsIgnoreCase("Y")) {
                    ExperienceSender experienceSender = new ExperienceSender(0);
                    // Each call replaces the shared static service factory, so the last API built
                    // decides what later users of NsiServiceHolder get.
                    NsiServiceHolder.serviceFactory = ConfigStore.buildServiceFactory(baseUrl, new BodyConverterFactory(experienceSender, 0), NsiServiceHolder.options, 15, null, applicationContext);
                    NsiApi nsiApi = (NsiApi) NsiServiceHolder.serviceFactory.create(NsiApi.class);
                    ConfigStore.checkProvided(nsiApi);
                    return nsiApi;
                }
                Persister persister = new Persister();
                NsiServiceHolder.serviceFactory = ConfigStore.buildServiceFactory(baseUrl, new BodyConverterFactory(persister, 1), NsiServiceHolder.options, 15, null, applicationContext);
                NsiApi nsiApi2 = (NsiApi) NsiServiceHolder.serviceFactory.create(NsiApi.class);
                ConfigStore.checkProvided(nsiApi2);
                return nsiApi2;
            default:
                // The default kind wraps the provided repository in a new client on every call.
                return new RepositoryClient((Repository) ((InstanceProvider) this.target).get());
        }
    }

    /**
     * Decodes a QR bit matrix in place: unmask, mark function modules, read and deinterleave
     * codewords, correct each block, then parse segments. Target must be the decoder from kind 4.
     * Layout and segment errors throw FormatException, and an uncorrectable block throws
     * ChecksumException.
     */
    public DecodeOutcome decodeBitMatrix(QrMatrixReader reader, EnumMap hints) throws FormatException, ChecksumException {
        QrVersion version = reader.readVersion();
        int ecLevel = reader.readFormatInfo().errorCorrectionLevel;
        FormatInfo formatInfo = reader.readFormatInfo();
        QrVersion layoutVersion = reader.readVersion();

        // Undo the data mask over the whole symbol.
        int maskType = StringBuilders.values(8)[formatInfo.dataMask];
        BitGrid matrix = (BitGrid) reader.matrix;
        // Stays -1, as does sequence, unless a structured append segment is read.
        int parity = -1;
        int dimension = matrix.height;
        // The reader's own matrix is flipped in place, which is why a retry must remask it first.
        for (int y = 0; y < dimension; y++) {
            for (int x = 0; x < dimension; x++) {
                if (DataMasks.isMasked(maskType, y, x)) {
                    matrix.flip(x, y);
                }
            }
        }

        // Mark the modules that belong to function patterns and carry no data.
        int sizeOffset = layoutVersion.number * 4;
        // Side length is 4 × version + 17, so version 1 gives 21 and version 7 gives 45.
        int size = sizeOffset + 17;
        BitGrid functionPattern = new BitGrid(size, size);
        // Finder patterns with separators and format areas: 9×9 top-left, 8 wide top-right and 8
        // tall bottom-left, both starting at size − 8.
        functionPattern.setRegion(0, 0, 9, 9);
        int farEdge = sizeOffset + 9;
        functionPattern.setRegion(farEdge, 0, 8, 9);
        functionPattern.setRegion(0, farEdge, 9, 8);
        int[] centers = layoutVersion.alignmentCenters;
        int centerCount = centers.length;
        for (int x = 0; x < centerCount; x++) {
            int top = centers[x] - 2;
            for (int y = 0; y < centerCount; y++) {
                // Skips the three alignment positions that would overlap finder patterns:
                // first/first, first/last and last/first.
                if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                }
            }
        }
        // Timing row and column at index 6, between the finder areas.
        functionPattern.setRegion(6, 9, 1, sizeOffset);
        functionPattern.setRegion(9, 6, sizeOffset, 1);
        // Versions 7 and up carry two 6×3 version blocks starting at size − 11.
        if (layoutVersion.number > 6) {
            int versionAreaOffset = sizeOffset + 6;
            functionPattern.setRegion(versionAreaOffset, 0, 3, 6);
            functionPattern.setRegion(0, versionAreaOffset, 6, 3);
        }

        // Read the codewords in the zig-zag column order, two columns at a time.
        int totalCodewords = layoutVersion.totalCodewords;
        byte[] rawCodewords = new byte[totalCodewords];
        int rawCount = 0;
        int bitsRead = 0;
        int currentByte = 0;
        boolean readingUp = true;
        for (int column = dimension - 1; column > 0; column -= 2) {
            // Column 6 is the vertical timing pattern, so from here on each pair shifts left by
            // one.
            if (column == 6) {
                column--;
            }
            for (int count = 0; count < dimension; count++) {
                int row = readingUp ? dimension - 1 - count : count;
                // The right column of each pair is read before the left, and bits fill each
                // codeword most significant first.
                for (int offset = 0; offset < 2; offset++) {
                    int x = column - offset;
                    if (!functionPattern.get(x, row)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (matrix.get(x, row)) {
                            currentByte |= 1;
                        }
                        // Any final bits short of a full codeword are dropped.
                        if (bitsRead == 8) {
                            rawCodewords[rawCount] = (byte) currentByte;
                            rawCount++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp = !readingUp;
        }
        // The modules outside the function patterns must yield exactly the version's codeword
        // count.
        if (rawCount != totalCodewords) {
            throw FormatException.a();
        }

        // Split the interleaved codewords into their blocks.
        if (totalCodewords != version.totalCodewords) {
            throw new IllegalArgumentException();
        }
        ErrorCorrectionBlocks ecBlocks = version.ecBlocks[StringBuilders.ordinal(ecLevel)];
        BlockSpec[] specs = (BlockSpec[]) ecBlocks.blocks;
        int totalBlocks = 0;
        for (BlockSpec spec : specs) {
            totalBlocks += spec.count;
        }
        CodewordBlock[] blocks = new CodewordBlock[totalBlocks];
        int ecPerBlock = ecBlocks.codewordsPerBlock;
        int blockCount = 0;
        for (BlockSpec spec : specs) {
            for (int i = 0; i < spec.count; i++) {
                int dataCount = spec.dataCodewords;
                blocks[blockCount] = new CodewordBlock(dataCount, new byte[ecPerBlock + dataCount]);
                blockCount++;
            }
        }
        // Blocks are ordered shorter first, and longer ones hold one extra data codeword.
        // longerStart ends at the first longer block, or at totalBlocks when all blocks are equal.
        int shorterLength = blocks[0].codewords.length;
        int longerStart = totalBlocks - 1;
        while (longerStart >= 0 && blocks[longerStart].codewords.length != shorterLength) {
            longerStart--;
        }
        longerStart++;
        // Take version 5-Q: two blocks of 15 data and two of 16, with 18 EC each. That gives 15
        // rounds taking 60 bytes, one extra round taking 2, and 18 EC rounds taking 72, for 134 in
        // total.
        int shorterDataCount = shorterLength - ecPerBlock;
        int rawOffset = 0;
        for (int i = 0; i < shorterDataCount; i++) {
            for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
                blocks[blockIndex].codewords[i] = rawCodewords[rawOffset];
                rawOffset++;
            }
        }
        for (int blockIndex = longerStart; blockIndex < blockCount; blockIndex++) {
            blocks[blockIndex].codewords[shorterDataCount] = rawCodewords[rawOffset];
            rawOffset++;
        }
        // blocks[0] is a shortest block, so this runs ecPerBlock rounds. Longer blocks write one
        // slot later because their extra data codeword sits before the EC codewords.
        int longestLength = blocks[0].codewords.length;
        for (int i = shorterDataCount; i < longestLength; i++) {
            for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
                int position = blockIndex < longerStart ? i : i + 1;
                blocks[blockIndex].codewords[position] = rawCodewords[rawOffset];
                rawOffset++;
            }
        }

        // Correct each block and collect its data codewords.
        int totalData = 0;
        for (int i = 0; i < totalBlocks; i++) {
            totalData += blocks[i].dataCount;
        }
        byte[] resultBytes = new byte[totalData];
        int resultOffset = 0;
        for (int i = 0; i < totalBlocks; i++) {
            CodewordBlock block = blocks[i];
            byte[] codewords = block.codewords;
            int dataCount = block.dataCount;
            int length = codewords.length;
            int[] codewordInts = new int[length];
            for (int k = 0; k < length; k++) {
                // Java bytes are signed, so masking keeps the range 0..255; (byte) 0xC3, which is
                // −61, becomes 195.
                codewordInts[k] = codewords[k] & 0xff;
            }
            // Corrects the ints in place using the block's EC codeword count; one uncorrectable
            // block fails the whole decode.
            try {
                ((ConnectivityRequest) this.target).decode(codewordInts, codewords.length - dataCount);
            } catch (ReedSolomonException e) {
                throw ChecksumException.a();
            }
            // Only data codewords are copied back and appended, in block order.
            for (int k = 0; k < dataCount; k++) {
                codewords[k] = (byte) codewordInts[k];
            }
            for (int k = 0; k < dataCount; k++) {
                resultBytes[resultOffset] = codewords[k];
                resultOffset++;
            }
        }

        // Parse the segments of the corrected bit stream.
        char[] alphanumericChars = SegmentDecoder.ALPHANUMERIC_CHARS;
        BitReader bits = new BitReader(resultBytes);
        StringBuilder result = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList<>(1);
        boolean fc1InEffect = false;
        EciCharset currentCharset = null;
        int sequence = -1;
        try {
            SegmentMode mode;
            do {
                // Fewer than four bits left counts as the end of data.
                if (bits.available() < 4) {
                    mode = SegmentMode.TERMINATOR;
                } else {
                    switch (bits.read(4)) {
                        case 0:
                            mode = SegmentMode.TERMINATOR;
                            break;
                        case 1:
                            mode = SegmentMode.NUMERIC;
                            break;
                        case 2:
                            mode = SegmentMode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = SegmentMode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = SegmentMode.BYTE;
                            break;
                        case 5:
                            mode = SegmentMode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = SegmentMode.ECI;
                            break;
                        case 8:
                            mode = SegmentMode.KANJI;
                            break;
                        case 9:
                            mode = SegmentMode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = SegmentMode.HANZI;
                            break;
                        // Unknown mode bits throw IllegalArgumentException, which is turned into
                        // FormatException below.
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                // These cases follow the declaration order of SegmentMode, so reordering that enum
                // breaks this dispatch.
                switch (mode.ordinal()) {
                    case 0:
                        // end of data
                        break;
                    case 3: {
                        // structured append: sequence number and parity
                        if (bits.available() < 16) {
                            throw FormatException.a();
                        }
                        sequence = bits.read(8);
                        parity = bits.read(8);
                        break;
                    }
                    case 5: {
                        // ECI designator of one, two or three bytes
                        int firstByte = bits.read(8);
                        int eciValue;
                        // The leading bits set the designator length: 0xxxxxxx gives 7 bits,
                        // 10xxxxxx gives 14 and 110xxxxx gives 21. Bytes 0x81 0x02 give 258.
                        if ((firstByte & 0x80) == 0) {
                            eciValue = firstByte & 0x7f;
                        } else if ((firstByte & 0xc0) == 128) {
                            eciValue = (firstByte & 0x3f) << 8 | bits.read(8);
                        } else {
                            if ((firstByte & 0xe0) != 192) {
                                throw FormatException.a();
                            }
                            eciValue = (firstByte & 0x1f) << 16 | bits.read(16);
                        }
                        HashMap byValue = EciCharset.BY_VALUE;
                        if (eciValue < 0 || eciValue >= 900) {
                            throw FormatException.a();
                        }
                        // The charset stays in force for every later byte segment.
                        currentCharset = (EciCharset) EciCharset.BY_VALUE.get(eciValue);
                        if (currentCharset == null) {
                            throw FormatException.a();
                        }
                        break;
                    }
                    case 7:
                    case 8:
                        // Stays set for the rest of the symbol and is passed to every later
                        // alphanumeric segment.
                        fc1InEffect = true;
                        break;
                    case 9: {
                        int subset = bits.read(4);
                        int hanziCount = bits.read(mode.countBits(version));
                        // Only subset 1 is decoded.
                        if (subset == 1) {
                            SegmentDecoder.decodeHanzi(bits, result, hanziCount);
                        }
                        break;
                    }
                    default: {
                        // The width of the count depends on both mode and version.
                        int count = bits.read(mode.countBits(version));
                        switch (mode.ordinal()) {
                            case 1:
                                SegmentDecoder.decodeNumeric(bits, result, count);
                                break;
                            case 2:
                                SegmentDecoder.decodeAlphanumeric(bits, result, count, fc1InEffect);
                                break;
                            case 4:
                                SegmentDecoder.decodeBytes(bits, result, count, currentCharset, byteSegments, hints);
                                break;
                            case 6:
                                SegmentDecoder.decodeKanji(bits, result, count);
                                break;
                            default:
                                throw FormatException.a();
                        }
                        break;
                    }
                }
            } while (mode != SegmentMode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException raised while parsing becomes a FormatException.
            throw FormatException.a();
        }

        String text = result.toString();
        // Null rather than empty when no byte segment was seen.
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        String levelName;
        // Level codes 1 to 4 map to L, M, Q and H; any other value throws NullPointerException.
        switch (ecLevel) {
            case 1:
                levelName = "L";
                break;
            case 2:
                levelName = "M";
                break;
            case 3:
                levelName = "Q";
                break;
            case 4:
                levelName = "H";
                break;
            default:
                throw null;
        }
        return new DecodeOutcome(resultBytes, text, segments, levelName, sequence, parity);
    }

    /**
     * Tries the matrix as read, and on failure retries it transposed, which reads a mirrored
     * symbol. If both attempts fail, the first error is rethrown, with FormatException taking
     * precedence, and the second is dropped.
     */
    public DecodeOutcome decodeWithMirroring(BitGrid bitGrid, EnumMap hints) throws FormatException, ChecksumException {
        QrMatrixReader reader = new QrMatrixReader(bitGrid);
        FormatException formatError = null;
        ChecksumException checksumError = null;
        try {
            return decodeBitMatrix(reader, hints);
        } catch (FormatException e) {
            formatError = e;
        } catch (ChecksumException e) {
            checksumError = e;
        }
        try {
            // The first attempt left the matrix unmasked, so the mask is restored and the cached
            // version and format are cleared before reading them again mirrored.
            reader.remask();
            reader.parsedVersion = null;
            reader.parsedFormatInfo = null;
            reader.mirrored = true;
            reader.readVersion();
            reader.readFormatInfo();
            int x = 0;
            while (true) {
                BitGrid matrix = (BitGrid) reader.matrix;
                if (x >= matrix.width) {
                    break;
                }
                // Swaps each pair across the diagonal by flipping both cells when they differ;
                // this assumes a square matrix.
                for (int y = x + 1; y < matrix.height; y++) {
                    if (matrix.get(x, y) != matrix.get(y, x)) {
                        matrix.flip(y, x);
                        matrix.flip(x, y);
                    }
                }
                x++;
            }
            DecodeOutcome outcome = decodeBitMatrix(reader, hints);
            // Marks the result as read from a mirrored symbol.
            outcome.extra = new MirroredMetadata();
            return outcome;
        } catch (FormatException | ChecksumException e) {
            if (formatError != null) {
                throw formatError;
            }
            throw checksumError;
        }
    }

    public void hideView(View view) {
        // 8 is View.GONE. A detached view is left as it is, but the state is reset either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityController) this.target).setState(0);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                // Kind 5 adds the tracked fragment to the text.
                return super.toString() + "{fragment=" + (RequestTrackerFragment) this.target + "}";
            default:
                return super.toString();
        }
    }

    public Delegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The source is not kept; kind 12 builds a loader from this provider.
     */
    public Delegate(androidx.emoji2.text.p_2 source, Provider provider) {
        this.kind = 12;
        this.target = provider;
    }

    /**
     * Only the loader is kept.
     */
    public Delegate(MediaLoader mediaLoader, MediaUtils mediaUtils) {
        this.kind = 23;
        this.target = mediaLoader;
    }

    /**
     * Kind 2 holds a mutable flag.
     */
    public Delegate(boolean initial) {
        this.kind = 2;
        this.target = new AtomicBoolean(initial);
    }

    /**
     * Kind 15 holds the list that r searches.
     */
    public Delegate(InitializerEntry[] initializers) {
        this.kind = 15;
        this.target = initializers;
    }
}
