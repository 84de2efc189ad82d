package unnamed;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.bar.AppbarLayoutBase;
import com.opera.android.bar.LoadingProgressController;
import com.opera.android.bar.OmniBar;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.browser.webauth.Fido2ApiHandler;
import com.opera.android.custom_views.CardPaddingHelper;
import com.opera.android.custom_views.InterceptableFrameLayout;
import com.opera.android.custom_views.OperaIntroView;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.favorites.FavoriteFolderFragment;
import com.opera.android.feed.FeedEnabledWatcher;
import com.opera.android.feed.FeedPage;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaPlayerActivity;
import com.opera.android.media.MediaSession2;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SiteListAdapter;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.vpn.VpnLocationController;
import com.opera.android.utilities.DialogHelper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements many single-method callbacks in one class. Where a method serves several targets,
 * kind picks the branch. target is always cast to the type that branch expects.
 */
public final class CallbackDispatcher implements RuleLoaderTask.Listener, CacheStore2.CursorReader, ListenerSet.Event, WallpaperSeasonPicker.Listener, SimpleAction, DialogHelper.DialogListener, MultiTypeAdapter.ViewHolderFactory, ViewUtils.Callback2, IntProvider, FallbackConfigs.FallbackConfigSnapshot.Listener, LoadingProgressController.ProgressRenderer, InterceptableFrameLayout.TouchInterceptor, ErrorListener, CardPaddingHelper.Listener, ValueSource, ChangeSource.Listener, FeedEnabledWatcher.FeedPagerHost, MediaInfoStore.Observer, PermissionMap.Listener, StatusSource.Listener, RecyclerViewEmptyViewSwitcher.EmptyChecker, VpnLocationController.SelectionListener, ToggleSource.Condition {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * target is the list of rule entries. The file is parsed into named float arrays, whose names
     * are then remapped through keyMapping. If a RuleDictionary can be built from them, each
     * entry's rule file is then loaded or downloaded.
     */
    @Override
    public final void onFileLoaded(File file) {
        List rules = (List) this.target;
        HashMap keyMapping = RuleDictionary.keyMapping;
        RuleDirectory ruleDirectory = RuleDirectory.INSTANCE;
        HashMap hashMap = null;
        if (!Logger3.isDisabled(RuleDirectory.class)) {
            try {
                InputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the whole file length, and the buffer is sized from it.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bArr = new byte[available];
                dataInputStream.readFully(bArr);
                dataInputStream.close();
                // With fewer than 4 bytes, or a header longer than the file, hashMap stays null
                // and no rules are loaded.
                if (available >= 4) {
                    // The file starts with the little-endian length of a JSON header that maps names to shapes
                    ByteBuffer wrap = ByteBuffer.wrap(bArr, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    int i = wrap.getInt();
                    int i2 = 4 + i;
                    if (available >= i2) {
                        JSONObject jSONObject = new JSONObject(new String(bArr, 4, i, TextCharsets.DEFAULT));
                        JSONArray names = jSONObject.names();
                        int length = names.length();
                        String[] strArr = new String[length];
                        for (int i3 = 0; i3 < length; i3++) {
                            strArr[i3] = names.getString(i3);
                        }
                        // Arrays are read in sorted-name order, not header order. For header
                        // {"b":[2],"a":[3]}, the first 12 payload bytes are a's three floats and
                        // the next 8 are b's two.
                        if (length > 1) {
                            Arrays.sort(strArr);
                        }
                        HashMap hashMap2 = new HashMap();
                        int i4 = 0;
                        int i5 = 1;
                        loop1: while (true) {
                            if (i4 >= length) {
                                hashMap = hashMap2;
                                break;
                            }
                            String str = strArr[i4];
                            i4++;
                            if (str != null) {
                                JSONArray jSONArray = jSONObject.getJSONArray(str);
                                int length2 = jSONArray.length();
                                int[] iArr = new int[length2];
                                int i6 = 0;
                                // i5 becomes the product of the shape's dimensions. Shape [2,3]
                                // gives 6 floats, or 24 bytes.
                                for (int i7 = length2 - 1; i6 <= i7; i7 = i7) {
                                    iArr[i6] = jSONArray.getInt(i6);
                                    i5 = iArr[i6] * i5;
                                    i6++;
                                }
                                // i8 is the end offset of this array. If any array runs past the
                                // file end, the loop exits with hashMap still null, so every array
                                // is dropped.
                                int i8 = i2 + (i5 * 4);
                                if (i8 > available) {
                                    break;
                                }
                                ByteBuffer wrap2 = ByteBuffer.wrap(bArr, i2, i8 - i2);
                                wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                ArrayProduct arrayProduct = new ArrayProduct(iArr);
                                wrap2.asFloatBuffer().get(arrayProduct.data, 0, i5);
                                hashMap2.put(str, arrayProduct);
                                // Moves on to the next array, and the element count starts again
                                // from 1.
                                i2 = i8;
                                i5 = 1;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
                // Any parse or read failure means no dictionary is built and no rule file is
                // touched.
                hashMap = null;
            } catch (Throwable th) {
                Logger3.report(RuleDirectory.class, th);
            }
        }
        if (hashMap != null) {
            HashMap hashMap3 = new HashMap();
            Map mapping;
            if (!Logger3.isDisabled(RuleDictionary.class)) {
                try {
                    mapping = RuleDictionary.keyMapping;
                } catch (Throwable th2) {
                    Logger3.report(RuleDictionary.class, th2);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            // A name found in the mapping is replaced by its mapped name. A name mapped to null
            // discards the whole map.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                String str2 = (String) entry.getKey();
                if (mapping.containsKey(entry.getKey())) {
                    str2 = (String) mapping.get(entry.getKey());
                    if (str2 == null) {
                        hashMap3 = null;
                        break;
                    }
                }
                hashMap3.put(str2, entry.getValue());
            }
            hashMap = hashMap3;
        } else {
            hashMap = null;
        }
        RuleDictionary ruleDictionary = null;
        if (hashMap != null) {
            try {
                ruleDictionary = new RuleDictionary(hashMap);
            } catch (Exception unused2) {
            }
        }
        if (ruleDictionary != null) {
            Iterator it = rules.iterator();
            while (it.hasNext()) {
                RuleSet.RuleEntry ruleEntry = (RuleSet.RuleEntry) it.next();
                // Rule files are named from the entry name, an underscore, the version and a
                // suffix, so each version gets its own file.
                String fileName = AppendHelper.build(new StringBuilder().append(ruleEntry.name).append('_'), ruleEntry.version, "_rule");
                RuleFileHandler ruleFileHandler = new RuleFileHandler(ruleEntry, ruleDictionary);
                File file2 = new File(RuleDirectory.getDirectory(), fileName);
                String str3 = ruleEntry.url;
                // An entry with no URL, or whose file already exists, is handled straight away.
                // Otherwise the file is downloaded to file2 first, and the handler runs after
                // that.
                if (str3 == null || file2.exists()) {
                    ruleFileHandler.onFileLoaded(file2);
                } else {
                    new RuleLoaderTask(str3, file2, ruleFileHandler).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Sets an entry's value to true only when its key is the target endpoint.
     */
    @Override
    public final void accept(Object obj) {
        AdConfig.Endpoint endpoint = (AdConfig.Endpoint) this.target;
        Map.Entry entry = (Map.Entry) obj;
        int i = AdConfig.maxRetries;
        if (endpoint == entry.getKey()) {
            entry.setValue(Boolean.TRUE);
        }
    }

    /**
     * Groups cursor rows by the id in column 0, adding an entry built from columns 1 and 2. The
     * result goes into the target map, so the return value is null.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = CacheStore2.encoding;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set set = (Set) map.get(j);
            if (set == null) {
                set = new HashSet();
                map.put(j, set);
            }
            set.add(new CacheStore2.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Resets the page, then sets state 2 if its root is visible in the hierarchy and 1 otherwise.
     */
    @Override
    public final void onReady() {
        FeedPage feedPage = (FeedPage) this.target;
        feedPage.reset();
        feedPage.setPageState(ViewUtils.isVisibleInHierarchy(feedPage.binding.root) ? 2 : 1, true);
    }

    /**
     * Kind 8 builds a password list row; every other kind builds a social media row. If inflation
     * returns null, a NullPointerException is thrown.
     */
    @Override
    public final RecyclerView.ViewHolder create(ViewGroup viewGroup) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 8:
                SwipeDeleteAdapter swipeDeleteAdapter = (SwipeDeleteAdapter) obj;
                View itemView = ViewInflater.inflate(viewGroup, R.layout.item_password_list, viewGroup, false);
                if (itemView != null) {
                    RootViewProvider rootViewProvider = new RootViewProvider(0, (StatusButton) itemView);
                    return swipeDeleteAdapter.new ItemViewHolder(rootViewProvider);
                }
                throw new NullPointerException("rootfusrodah");
            default:
                StatusAdapter statusAdapter = (StatusAdapter) obj;
                View itemView2 = ViewInflater.inflate(viewGroup, R.layout.item_social_media, viewGroup, false);
                if (itemView2 != null) {
                    StatusButtonBinding statusButtonBinding = new StatusButtonBinding((StatusButton) itemView2, 1);
                    return statusAdapter.new ItemViewHolder(statusButtonBinding);
                }
                throw new NullPointerException("rootfusrodah");
        }
    }

    /**
     * On ACTION_DOWN (0) the sheet is toggled. The event is never intercepted, so it still reaches
     * the children.
     */
    @Override
    public final boolean shouldIntercept(MotionEvent motionEvent) {
        SaveAsPdfFragment.BottomSheetPreviewView bottomSheetPreviewView = (SaveAsPdfFragment.BottomSheetPreviewView) this.target;
        bottomSheetPreviewView.getClass();
        if (motionEvent.getAction() == 0) {
            bottomSheetPreviewView.sheetToggle.toggle();
            return false;
        }
        return false;
    }

    @Override
    public final void onError(Exception exc) {
        Fido2ApiHandler.onRequestFailed((Fido2ApiHandler.Request) this.target);
    }

    @Override
    public final int getAsInt() {
        return ((AppbarLayoutBase) this.target).getStartActionsWidth() + 0;
    }

    @Override
    public final boolean getAsBoolean() {
        return ((SuggestionsController) this.target).textWatcher.active;
    }

    /**
     * Kind 2 passes the snapshot's playback parameters to the listener; other kinds do nothing.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) this.target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
                int i = PlayerCore.DEFAULT_VALUE;
                listener.onPlaybackParametersChanged(playbackSnapshot.playbackParameters);
                return;
            default:
                ((EventReceiver) obj).getClass();
                return;
        }
    }

    /**
     * The list counts as empty when every site is selected.
     */
    @Override
    public final boolean isEmpty() {
        return ((SiteListAdapter) this.target).isAllSelected();
    }

    @Override
    public final void run() {
        MediaSession2 mediaSession2 = (MediaSession2) this.target;
        int i = MediaSession2.DEFAULT_VALUE;
        mediaSession2.update();
    }

    /**
     * Kind 13 grows the payment sheet from its current height to its parent's height over 225 ms.
     */
    @Override
    public final void perform() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 9:
                ((OmniBar) obj).initAfterLayout();
                return;
            case 13:
                PaymentSheet paymentSheet = (PaymentSheet) obj;
                int i2 = PaymentSheet.DEFAULT_STATE;
                paymentSheet.animator = ValueAnimator.ofInt(paymentSheet.getHeight(), ((View) paymentSheet.getParent()).getHeight());
                paymentSheet.animator.setDuration(225L);
                paymentSheet.animator.setInterpolator(new SheetInterpolator());
                paymentSheet.animator.addUpdateListener(new AnimatorUpdateDispatcher(paymentSheet, 1));
                paymentSheet.animator.addListener(new SheetAnimatorListener(paymentSheet));
                paymentSheet.animator.start();
                return;
            case 18:
                FavoriteFolderFragment favoriteFolderFragment = (FavoriteFolderFragment) obj;
                int i3 = FavoriteFolderFragment.DEFAULT_TYPE;
                favoriteFolderFragment.updateOverscroll();
                return;
            default:
                MediaPlayerActivity mediaPlayerActivity = (MediaPlayerActivity) obj;
                int i4 = MediaPlayerActivity.DEFAULT_VALUE;
                mediaPlayerActivity.updatePipAspectRatio();
                return;
        }
    }

    /**
     * Kind 17 returns the same scalePair every time, changed in place: x is the current scale and
     * y is always 1.
     */
    @Override
    public final Object getValue(FrameInfo frameInfo) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 17:
                OperaIntroView operaIntroView = (OperaIntroView) obj;
                int i2 = OperaIntroView.DEFAULT_VALUE;
                float scale = operaIntroView.getScale();
                ScalePair scalePair = operaIntroView.scalePair;
                scalePair.x = scale;
                scalePair.y = 1.0f;
                return scalePair;
            default:
                return ((BigSwitchButton) obj).offThumbPosition;
        }
    }
}
