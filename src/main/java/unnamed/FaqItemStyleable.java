package unnamed;

import com.browser.operb.R;

import kotlinx.coroutines.internal.Symbol;

/**
 * The attribute arrays the app's custom views read their XML attributes with (the order of each
 * array is the attribute index the view reads), and a few checks and constants of the media and
 * coroutine code.
 */
public final class FaqItemStyleable {
    public static final int[] ATTRS = R.styleable.OpContentWrapper;
    public static final int[] ContentWrapperLayout = R.styleable.OpContentWrapper;
    public static final int[] AUTO_FIT_TEXT = R.styleable.OpAutoFitText;
    public static final int[] BACKGROUND_SHADOW_ATTRS = R.styleable.OpBackgroundShadow;
    public static final int[] BUBBLE_VIEW = R.styleable.OpBubbleView;
    public static final int[] CARD_VIEW_ATTRS = R.styleable.OpCardView;
    public static final int[] CheckBox = R.styleable.OpCheckBox;
    public static final int[] CornerRadiusLayout = R.styleable.OpCornerRadiusLayout;
    public static final int[] DividerViewGroup = R.styleable.OpDividerViewGroup;
    public static final int[] EmptyListView = R.styleable.OpEmptyListView;
    public static final int[] FAQ_ITEM_VIEW = R.styleable.OpFaqItemView;
    public static final int[] FadingRecyclerView = R.styleable.OpFadingRecyclerView;
    public static final int[] FadingScrollView = R.styleable.OpFadingScrollView;
    public static final int[] GradientButton = R.styleable.OpGradientButton;
    public static final int[] Header = R.styleable.OpHeader;
    public static final int[] MainMenuSheetToggleLayout = R.styleable.OpMainMenuSheetToggle;
    public static final int[] MainMenuTileLayout = R.styleable.OpMainMenuTile;
    public static final int[] ROUND_TOKEN_ICON = R.styleable.OpRoundTokenIcon;
    public static final int[] RadioButton = R.styleable.OpRadioButton;
    public static final int[] RangedSeekBar = R.styleable.OpRangedSeekBar;
    public static final int[] SETTINGS_LIST_ITEM = R.styleable.OpSettingsListItem;
    public static final int[] SETTINGS_STATISTIC = R.styleable.OpSettingsStatistic;
    public static final int[] SETTINGS_STATUS = R.styleable.OpSettingsStatus;
    public static final int[] SideMarginContainer = R.styleable.OpSideMarginContainer;
    public static final int[] Spinner = R.styleable.OpSpinner;
    public static final int[] TEXT_CENTERED_LAYOUT = R.styleable.OpTextCenteredLayout;
    public static final int[] TOOLTIP_TEXT = R.styleable.OpTooltipText;
    public static final int[] browserContainerLayout = R.styleable.OpBrowserContainer;

    /** The start code put before each NAL unit of an H.264 stream. */
    public static final byte[] nalStartCode = {0, 0, 0, 1};
    /** Set (non-null) while the wallpaper gallery may scroll to the current wallpaper. */
    public static final Object ENABLED = Boolean.TRUE;
    /** What a resumed sender returns when it resumed its receiver. */
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
    /** What a conditional list operation returns when its condition no longer holds. */
    public static final Symbol CONDITION_FAILED = new Symbol("CONDITION_FALSE");

    private FaqItemStyleable() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Checks that a player view part the player needs is there. */
    public static <T> T configure(T view) {
        if (view == null) {
            throw new IllegalStateException();
        }
        return view;
    }

    /** The media route category of the cast receiver app with the given id. */
    public static String castCategory(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        return "com.google.android.gms.cast.CATEGORY_CAST/" + applicationId;
    }

    /** The RFC 6381 codec string of an H.264 stream: avc1.PPCCLL in hex. */
    public static String buildAvcCodecString(int profileIdc, int constraintsFlagsAndReservedZero2Bits, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", profileIdc, constraintsFlagsAndReservedZero2Bits, levelIdc);
    }
}
