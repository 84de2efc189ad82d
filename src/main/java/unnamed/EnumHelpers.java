/*
 * Converts int-coded constants numbered from 1 into names, codes and string resources, and
 * implements several single-method interfaces, each by delegating to one library or app call. Most
 * mappings are switches over a fixed range. The ones ending in throw null raise
 * NullPointerException for an id outside that range, while the ToString variants return the text
 * "null" instead. The reverse lookups are built on the forward mappings: categoryIdFromName scans
 * ids through categoryKey, and errorCorrectionBits is the inverse of ERROR_CORRECTION_FOR_BITS.
 */
package unnamed;

import android.content.SharedPreferences;

import com.evlefen.ActionContext;
import com.evlefen.messagetemplates.OperaConfigBundleSheet;
import com.browser.operb.R;
import com.opera.android.shakewin.ShakeWinStatus;

import java.util.List;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

// Mappings for int-backed enum constants, which are numbered from 1.
public final class EnumHelpers implements ListenerSet.ListenerEvent, Converter2, SdkConstants, MediaTrackProvider, MediaCodecSelector, Mapper {
   // QR error correction level for each two-bit format value: M, L, H, Q.
   public static final int[] ERROR_CORRECTION_FOR_BITS = {2, 1, 4, 3};

   public EnumHelpers() {
   }

   public EnumHelpers(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
   }

   /** The three strings one after another (the debug names of layout anchors). */
   public static String concat3(String first, String second, String third) {
      // String concatenation turns a null argument into the text "null" instead of throwing.
      return first + second + third;
   }

   /**
    * These are the ids that categoryIdFromName tests. Each one must be an id that categoryKey
    * accepts, or the lookup throws NullPointerException partway through the scan.
    */
   public static int[] wallpaperCategoryIds() {
      return IntEnums.values(18);
   }

   public static int[] codeValues() {
      return IntEnums.values(17);
   }

   public static int[] actionTypeValues() {
      return IntEnums.values(9);
   }

   /**
    * Scans the ids in list order and compares name with each id's categoryKey, so "sea" returns 10
    * when 10 is in the list. When nothing matches, the result falls back to 18, whose key is
    * "other". A null name throws NullPointerException at equals.
    */
   public static int categoryIdFromName(String name) {
      int[] ids = wallpaperCategoryIds();
      int count = ids.length;

      for(int index = 0; index < count; ++index) {
         int id = ids[index];
         if(name.equals(categoryKey(id))) {
            return id;
         }
      }

      return 18;
   }

   public static int[] authErrorCodes() {
      return IntEnums.values(58);
   }

   /**
    * Returns the index at which ERROR_CORRECTION_FOR_BITS holds level i. For example, level 4 (H)
    * sits at index 2 and level 2 (M) at index 0, so the two round-trip. Any other level throws
    * NullPointerException.
    */
   public static int errorCorrectionBits(int i) {
      switch(i) {
      case 1:
         return 1;
      case 2:
         return 0;
      case 3:
         return 3;
      case 4:
         return 2;
      }
      throw null;
   }

   /**
    * Values 1 to 3 come back unchanged, so the method's only effect is to reject anything else
    * with NullPointerException.
    */
   public static int toThreeStateValue(int i) {
      switch(i) {
      case 1:
         return 1;
      case 2:
         return 2;
      case 3:
         return 3;
      }
      throw null;
   }

   /**
    * 1 and 2 keep their value, and 3 through 17 move up by five (3 becomes 8 and 17 becomes 22),
    * so the results 3 to 7 never occur.
    */
   public static int toCode(int i) {
      switch(i) {
      case 1:
         return 1;
      case 2:
         return 2;
      case 3:
         return 8;
      case 4:
         return 9;
      case 5:
         return 10;
      case 6:
         return 11;
      case 7:
         return 12;
      case 8:
         return 13;
      case 9:
         return 14;
      case 10:
         return 15;
      case 11:
         return 16;
      case 12:
         return 17;
      case 13:
         return 18;
      case 14:
         return 19;
      case 15:
         return 20;
      case 16:
         return 21;
      case 17:
         return 22;
      }
      throw null;
   }

   /**
    * Values outside 1 to 3 have no title and throw NullPointerException.
    */
   public static int nightModeScheduleTitle(int i) {
      switch(i) {
      case 1:
         return R.string.settings_night_mode_schedule_off;
      case 2:
         return R.string.settings_night_mode_schedule_custom;
      case 3:
         return R.string.settings_night_mode_schedule_sunset_sunrise;
      }
      throw null;
   }

   /**
    * Uses the same ids as categoryKey, so one id picks both a title and a key. For example, 10
    * gives the seascapes title here and the key "sea" there.
    */
   public static int wallpaperCategoryTitle(int i) {
      switch(i) {
      case 1:
         return R.string.wallpaper_my_photos_title;
      case 2:
         return R.string.wallpaper_category_unlocked;
      case 3:
         return R.string.wallpaper_category_seasonal;
      case 4:
         return R.string.wallpaper_category_opera;
      case 5:
         return R.string.wallpaper_category_winter;
      case 6:
         return R.string.wallpaper_category_spring;
      case 7:
         return R.string.wallpaper_category_summer;
      case 8:
         return R.string.wallpaper_category_autumn;
      case 9:
         return R.string.wallpaper_category_landscapes;
      case 10:
         return R.string.wallpaper_category_seascapes;
      case 11:
         return R.string.wallpaper_category_architecture;
      case 12:
         return R.string.wallpaper_category_patterns;
      case 13:
         return R.string.wallpaper_category_space;
      case 14:
         return R.string.wallpaper_category_flora;
      case 15:
         return R.string.wallpaper_category_urban;
      case 16:
         return R.string.wallpaper_category_colors;
      case 17:
         return R.string.wallpaper_category_gradients;
      case 18:
         return R.string.wallpaper_category_other;
      }
      throw null;
   }

   /**
    * These keys are what categoryIdFromName matches against. If two ids shared a key, the lookup
    * would return whichever comes first in wallpaperCategoryIds.
    */
   public static String categoryKey(int i) {
      switch(i) {
      case 1:
         return "local_dir";
      case 2:
         return "unlocked";
      case 3:
         return "seasonal";
      case 4:
         return "opera_wallpapers";
      case 5:
         return "winter";
      case 6:
         return "spring";
      case 7:
         return "summer";
      case 8:
         return "autumn";
      case 9:
         return "landscapes";
      case 10:
         return "sea";
      case 11:
         return "architecture";
      case 12:
         return "textures_and_patterns";
      case 13:
         return "space";
      case 14:
         return "flora";
      case 15:
         return "cities_and_streets";
      case 16:
         return "solid_colors";
      case 17:
         return "gradients";
      case 18:
         return "other";
      }
      throw null;
   }

   /**
    * Covers ids 1 to 58 in the same numbering as authErrorToString, but the spellings differ: 3 is
    * "Ok" here and "SUCCESS" there. Ids outside the range throw NullPointerException.
    */
   public static String authErrorCode(int i) {
      switch(i) {
      case 1:
         return "ClientLoginDisabled";
      case 2:
         return "SocketTimeout";
      case 3:
         return "Ok";
      case 4:
         return "UNKNOWN_ERR";
      case 5:
         return "NetworkError";
      case 6:
         return "ServiceUnavailable";
      case 7:
         return "InternalError";
      case 8:
         return "IllegalArgument";
      case 9:
         return "BadAuthentication";
      case 10:
         return "BAD_REQUEST";
      case 11:
         return "EmptyConsumerPackageOrSig";
      case 12:
         return "InvalidSecondFactor";
      case 13:
         return "PostSignInFlowRequired";
      case 14:
         return "NeedsBrowser";
      case 15:
         return "Unknown";
      case 16:
         return "NotVerified";
      case 17:
         return "TermsNotAgreed";
      case 18:
         return "AccountDisabled";
      case 19:
         return "CaptchaRequired";
      case 20:
         return "AccountDeleted";
      case 21:
         return "ServiceDisabled";
      case 22:
         return "ChallengeRequired";
      case 23:
         return "NeedPermission";
      case 24:
         return "NeedRemoteConsent";
      case 25:
         return "INVALID_SCOPE";
      case 26:
         return "UserCancel";
      case 27:
         return "PermissionDenied";
      case 28:
         return "INVALID_AUDIENCE";
      case 29:
         return "UNREGISTERED_ON_API_CONSOLE";
      case 30:
         return "ThirdPartyDeviceManagementRequired";
      case 31:
         return "DeviceManagementInternalError";
      case 32:
         return "DeviceManagementSyncDisabled";
      case 33:
         return "DeviceManagementAdminBlocked";
      case 34:
         return "DeviceManagementAdminPendingApproval";
      case 35:
         return "DeviceManagementStaleSyncRequired";
      case 36:
         return "DeviceManagementDeactivated";
      case 37:
         return "DeviceManagementScreenlockRequired";
      case 38:
         return "DeviceManagementRequired";
      case 39:
         return "DeviceManagementRequiredOrSyncDisabled";
      case 40:
         return "ALREADY_HAS_GMAIL";
      case 41:
         return "WeakPassword";
      case 42:
         return "BadRequest";
      case 43:
         return "BadUsername";
      case 44:
         return "DeletedGmail";
      case 45:
         return "ExistingUsername";
      case 46:
         return "LoginFail";
      case 47:
         return "NotLoggedIn";
      case 48:
         return "NoGmail";
      case 49:
         return "RequestDenied";
      case 50:
         return "ServerError";
      case 51:
         return "UsernameUnavailable";
      case 52:
         return "GPlusOther";
      case 53:
         return "GPlusNickname";
      case 54:
         return "GPlusInvalidChar";
      case 55:
         return "GPlusInterstitial";
      case 56:
         return "ProfileUpgradeError";
      case 57:
         return "AuthSecurityError";
      case 58:
         return "AuthBindingError";
      }
      throw null;
   }

   public static float scaleOffset(float value, float baseValue, float multiplier, float addValue) {
      // Shifts value by baseValue, scales it, then offsets it: value 5, base 1, multiplier 2 and
      // add 3 give (5 - 1) * 2 + 3 = 11.
      return (value - baseValue) * multiplier + addValue;
   }

   public static int lengthPlus(String input, int i) {
      // String.valueOf turns a null input into "null", so lengthPlus(null, 2) returns 4 + 2 = 6.
      return String.valueOf(input).length() + i;
   }

   public static String concat(String prefix, String middle, String suffix) {
      // A null part becomes "null" in the result, the same as in concat3.
      return prefix + middle + suffix;
   }

   public static void appendAll(StringBuilder buffer, String first, String second, String third, String fourth) {
      // The four parts are appended in argument order to the caller's builder; a null part appends
      // "null".
      buffer.append(first);
      buffer.append(second);
      buffer.append(third);
      buffer.append(fourth);
   }

   public static void putInt(SharedPreferences prefs, String key, int value) {
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // no success or failure is reported here.
      prefs.edit().putInt(key, value).apply();
   }

   /**
    * Maps 1 to 4 onto L, M, Q and H, the reverse of errorCorrectionFromName. Other values throw
    * NullPointerException.
    */
   public static String errorCorrectionName(int i) {
      switch(i) {
      case 1:
         return "L";
      case 2:
         return "M";
      case 3:
         return "Q";
      case 4:
         return "H";
      }
      throw null;
   }

   /**
    * Only ids 1 to 9 have names; any other id throws NullPointerException.
    */
   public static String actionTypeName(int i) {
      switch(i) {
      case 1:
         return "SHOW_UI";
      case 2:
         return "OPEN_URL";
      case 3:
         return "SHOW_UI_DATASAVINGS";
      case 4:
         return "SHOW_NEWS_ARTICLE";
      case 5:
         return "SHOW_NEWS_CATEGORY";
      case 6:
         return "SHOW_NEWS_DIGEST";
      case 7:
         return "SHOW_NEWSFEED_ARTICLE";
      case 8:
         return "INTENT";
      case 9:
         return "SHOW_LIVE_SCORE_MATCH";
      }
      throw null;
   }

   public static String errorCorrectionToString(int value) {
      String result;
      // Gives the same letters as errorCorrectionName, but any other value yields the
      // four-character text "null" instead of throwing.
      switch(value) {
      case 1:
         result = "L";
         break;
      case 2:
         result = "M";
         break;
      case 3:
         result = "Q";
         break;
      case 4:
         result = "H";
         break;
      default:
         result = "null";
      }

      return result;
   }

   public static String registrationStateToString(int value) {
      String result;
      // States 1 to 5 get names, and any other value yields the text "null".
      switch(value) {
      case 1:
         result = "ATTEMPT_MIGRATION";
         break;
      case 2:
         result = "NOT_GENERATED";
         break;
      case 3:
         result = "UNREGISTERED";
         break;
      case 4:
         result = "REGISTERED";
         break;
      case 5:
         result = "REGISTER_ERROR";
         break;
      default:
         result = "null";
      }

      return result;
   }

   public static String authErrorToString(int value) {
      String result;
      // Names the same ids 1 to 58 as authErrorCode, in the same order; ids outside the range
      // yield the text "null".
      switch(value) {
      case 1:
         result = "CLIENT_LOGIN_DISABLED";
         break;
      case 2:
         result = "SOCKET_TIMEOUT";
         break;
      case 3:
         result = "SUCCESS";
         break;
      case 4:
         result = "UNKNOWN_ERROR";
         break;
      case 5:
         result = "NETWORK_ERROR";
         break;
      case 6:
         result = "SERVICE_UNAVAILABLE";
         break;
      case 7:
         result = "INTNERNAL_ERROR";
         break;
      case 8:
         result = "ILLEGAL_ARGUMENT";
         break;
      case 9:
         result = "BAD_AUTHENTICATION";
         break;
      case 10:
         result = "BAD_TOKEN_REQUEST";
         break;
      case 11:
         result = "EMPTY_CONSUMER_PKG_OR_SIG";
         break;
      case 12:
         result = "NEEDS_2F";
         break;
      case 13:
         result = "NEEDS_POST_SIGN_IN_FLOW";
         break;
      case 14:
         result = "NEEDS_BROWSER";
         break;
      case 15:
         result = "UNKNOWN";
         break;
      case 16:
         result = "NOT_VERIFIED";
         break;
      case 17:
         result = "TERMS_NOT_AGREED";
         break;
      case 18:
         result = "ACCOUNT_DISABLED";
         break;
      case 19:
         result = "CAPTCHA";
         break;
      case 20:
         result = "ACCOUNT_DELETED";
         break;
      case 21:
         result = "SERVICE_DISABLED";
         break;
      case 22:
         result = "CHALLENGE_REQUIRED";
         break;
      case 23:
         result = "NEED_PERMISSION";
         break;
      case 24:
         result = "NEED_REMOTE_CONSENT";
         break;
      case 25:
         result = "INVALID_SCOPE";
         break;
      case 26:
         result = "USER_CANCEL";
         break;
      case 27:
         result = "PERMISSION_DENIED";
         break;
      case 28:
         result = "INVALID_AUDIENCE";
         break;
      case 29:
         result = "UNREGISTERED_ON_API_CONSOLE";
         break;
      case 30:
         result = "THIRD_PARTY_DEVICE_MANAGEMENT_REQUIRED";
         break;
      case 31:
         result = "DM_INTERNAL_ERROR";
         break;
      case 32:
         result = "DM_SYNC_DISABLED";
         break;
      case 33:
         result = "DM_ADMIN_BLOCKED";
         break;
      case 34:
         result = "DM_ADMIN_PENDING_APPROVAL";
         break;
      case 35:
         result = "DM_STALE_SYNC_REQUIRED";
         break;
      case 36:
         result = "DM_DEACTIVATED";
         break;
      case 37:
         result = "DM_SCREENLOCK_REQUIRED";
         break;
      case 38:
         result = "DM_REQUIRED";
         break;
      case 39:
         result = "DEVICE_MANAGEMENT_REQUIRED";
         break;
      case 40:
         result = "ALREADY_HAS_GMAIL";
         break;
      case 41:
         result = "BAD_PASSWORD";
         break;
      case 42:
         result = "BAD_REQUEST";
         break;
      case 43:
         result = "BAD_USERNAME";
         break;
      case 44:
         result = "DELETED_GMAIL";
         break;
      case 45:
         result = "EXISTING_USERNAME";
         break;
      case 46:
         result = "LOGIN_FAIL";
         break;
      case 47:
         result = "NOT_LOGGED_IN";
         break;
      case 48:
         result = "NO_GMAIL";
         break;
      case 49:
         result = "REQUEST_DENIED";
         break;
      case 50:
         result = "SERVER_ERROR";
         break;
      case 51:
         result = "USERNAME_UNAVAILABLE";
         break;
      case 52:
         result = "GPLUS_OTHER";
         break;
      case 53:
         result = "GPLUS_NICKNAME";
         break;
      case 54:
         result = "GPLUS_INVALID_CHAR";
         break;
      case 55:
         result = "GPLUS_INTERSTITIAL";
         break;
      case 56:
         result = "GPLUS_PROFILE_ERROR";
         break;
      case 57:
         result = "AUTH_SECURITY_ERROR";
         break;
      case 58:
         result = "AUTH_BINDING_ERROR";
         break;
      default:
         result = "null";
      }

      return result;
   }

   public static int errorCorrectionFromName(String name) {
      // The null check comes before any equals call, so a null name gets its own message. Matching
      // is case-sensitive, so "l" is rejected with IllegalArgumentException.
      if(name == null) {
         throw new NullPointerException("Name is null");
      } else if(name.equals("L")) {
         return 1;
      } else if(name.equals("M")) {
         return 2;
      } else if(name.equals("Q")) {
         return 3;
      } else if(name.equals("H")) {
         return 4;
      } else {
         throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(name));
      }
   }

   /**
    * The cast is the only effect: a listener of another type throws ClassCastException, and null
    * throws NullPointerException at getClass.
    */
   @Override
   public void invoke(Object listener) {
      ((AnalyticsListener) listener).getClass();
   }

   /** The chain step (ChainedTask runs Mapper.compute): OperaConfigBundleSheet's first step. */
   @Override
   public Object compute(Object context) {
      return process(context);
   }

   /**
    * The context must be an ActionContext, or the cast throws ClassCastException before any
    * decoding starts.
    */
   public Object process(Object context) {
      return OperaConfigBundleSheet.decodeAvatarImage((ActionContext)context);
   }

   @Override
   public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
      // Passes the query through unfiltered, so any DecoderQueryException reaches the caller.
      return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
   }

   @Override
   public com.google.android.exoplayer2.extractor.Extractor[] getDefaultTracks() {
      // Each call builds a new array holding a new extractor, so no two callers share extractor
      // state.
      return new com.google.android.exoplayer2.extractor.Extractor[]{new BasicTrackExtractor()};
   }

   @Override
   public Object apply(Object state) {
      // The state must be a ShakeWinStatus.State; the mapped value is whatever isEnabled returns
      // for it.
      return ShakeWinStatus.isEnabled((ShakeWinStatus.State) state);
   }

   /**
    * The account service's page for a path id (UriHelper.buildPath/matchesPath), relative to the
    * service's base address: 1 delete profile, 2 edit profile, 3 share target, 4 sign in, 5 sign
    * out, 6 login (with a user name), 7 sign up, 8 social login, 9 social sign-up
    * (SocialSignUpConfirmationFragment), 10 finish setup; any other id has
    * no page of its own. reading: the paths are told by nothing; each is built from the name its
    * callers give the page.
    */
   public static String getPath(int pathId) {
      // Unlike the switches above that throw, an unknown id here produces the empty string rather
      // than an exception.
      switch (pathId) {
         case 1:
            return "delete-profile";
         case 2:
            return "edit-profile";
         case 3:
            return "share";
         case 4:
            return "sign-in";
         case 5:
            return "sign-out";
         case 6:
            return "login";
         case 7:
            return "sign-up";
         case 8:
            return "social-login";
         case 9:
            return "social-sign-up";
         case 10:
            return "finish-setup";
         default:
            return "";
      }
   }
}
