/*
 * Runs one of several deferred actions chosen by kind, with the three stored objects cast to the
 * types that action expects. Kind 1 is the largest: it checks the current news feed state, parses
 * the loaded state's preference strings into typed result data or keyed errors, and answers the
 * callback with either a news config builder or a list of errors. Kind 2 stores or drops a fetched
 * image in a local server cache, kind 3 hands a loaded list page to its request, kind 0
 * initializes a sheet, and every other kind restores wallet navigation history.
 */
package unnamed;

import J.N;

import com.evlefen.ActionContext;
import com.evlefen.messagetemplates.OperaConfigBundleSheet$register$1$onResponse$1;
import com.opera.android.browser.NavigationHistory;
import com.opera.android.news.newsfeed.NewsFeed;
import com.opera.android.http.server.HttpServer;
import com.opera.android.wallet2.WalletActivity;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;

public final class DispatchTask2 implements Runnable {
    /**
     * Chooses the branch in run; 0 to 3 have their own cases, and any other value, negative ones
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * first, second and third are untyped slots whose meaning depends on kind; run casts them, so
     * an object of the wrong type fails with ClassCastException only when the task runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects an ActionContext, a TaskExecutor and a BrowserEventSink in the
                // three slots.
                OperaConfigBundleSheet$register$1$onResponse$1.initializeSheet((ActionContext) this.first,
                                        (TaskExecutor) this.second,
                                        (BrowserEventSink) this.third);
                break;
            case 1:
                // Kind 1 slots: the callback to answer, the listener that gives the feed state and
                // version, and the job id for the builder.
                Callback callback = (Callback) this.first;
                TimedPushListener listener = (TimedPushListener) this.second;
                String jobId = (String) this.third;

                // Convention used throughout: Either.Left carries a usable value and Either.Right
                // carries an error or a reason for not producing one; the callback gets one result
                // on every path that does not throw.
                NewsFeed.State state = (NewsFeed.State) listener.dispatcher.current();
                Either result;

                if (state instanceof NewsFeed.State.Loaded) {
                    NewsFeed.State.Loaded currentState = (NewsFeed.State.Loaded) state;
                    // A loaded state is accepted only when its version is not newer than the one
                    // the tracker supplies; version 5 against a supplied 4 gives a VersionMismatch
                    // error carrying 5, while 4 against 4 goes on to parsing.
                    int currentVersion = listener.tracker.versionSupplier.getAsInt();
                    if (currentState.version <= currentVersion) {
                        // A copy, so removing keys below leaves the state's own map untouched;
                        // LinkedHashMap keeps the keys in their original order, which later fixes
                        // the order of the result data.
                        LinkedHashMap<String, String> prefs = new LinkedHashMap(currentState.prefs);
                        ArrayList<Either> prefsOrErrs
                                = new ArrayList();
                        PreferenceValue.LocaleListValue localeList = null;
                        // The two list keys are taken out of the map here, so they are combined
                        // into one categories result and never reach the per-key loop.
                        String supportedLocales = prefs.remove("supported_news_locales");
                        if (supportedLocales != null) {
                            Either localeResult
                                    = PreferenceValue.LocaleListValue.LocalesParser.parseLocales(supportedLocales);
                            // A parse failure is kept as a PreferenceKey in the error side, and
                            // localeList stays null.
                            if (!(localeResult instanceof Either.Right)) {
                                if (!(localeResult instanceof Either.Left)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                localeList = (PreferenceValue.LocaleListValue) ((Either.Left) localeResult).value;
                            } else {
                                PreferenceKey localeError = (PreferenceKey) ((Either.Right) localeResult).value;
                                prefsOrErrs.add(new Either.Right(localeError));
                            }
                        }

                        PreferenceValue.CategoryListValue categoryList = null;
                        // Parsed the same way as the locales: a failure adds its PreferenceKey
                        // error and leaves categoryList null.
                        String enabledCats = prefs.remove("enabled_news_categories");
                        if (enabledCats != null) {
                            Either catResult
                                    = PreferenceValue.CategoryListValue.CategoriesParser.parseCategories(enabledCats);
                            if (!(catResult instanceof Either.Right)) {
                                if (!(catResult instanceof Either.Left)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                categoryList = (PreferenceValue.CategoryListValue) ((Either.Left) catResult).value;
                            } else {
                                PreferenceKey catError = (PreferenceKey) ((Either.Right) catResult).value;
                                prefsOrErrs.add(new Either.Right(catError));
                            }
                        }

                        // One Changed entry is made when at least one list parsed, and the missing
                        // side becomes the shared empty list; if only the locales parsed, the
                        // entry holds those locales and an empty category list.
                        if (localeList != null || categoryList != null) {
                            List empty = EmptyLists.INSTANCE;
                            List<String> locales = empty;
                            if (localeList != null) {
                                List<String> val = localeList.locales;
                                // A parsed value whose list is null also falls back to the empty
                                // list.
                                if (val != null) {
                                    locales = val;
                                }
                            }

                            List<String> cats = empty;
                            if (categoryList != null) {
                                List<String> val = categoryList.categories;
                                if (val != null) {
                                    cats = val;
                                }
                            }

                            ResultData.Categories.Changed categoriesData
                                    = new ResultData.Categories.Changed(locales, cats);
                            prefsOrErrs.add(new Either.Left(categoriesData));
                        }

                        // Collects each remaining key's outcome in map order; they are appended
                        // after the list results.
                        ArrayList<Either> others = new ArrayList();
                        for (Map.Entry<String, String> entry : prefs.entrySet()) {
                            String key = entry.getKey();

                            Either parsed;
                            switch (key) {
                                // Only "1" or "0" after trimming is accepted. For example, " 1 "
                                // gives true, while "yes" gives a PreferenceKey naming the key.
                                case "live_scores_enabled": {
                                    String trimmed = Strings.trim(entry.getValue()).toString();
                                    if (Equality.equalsValue(trimmed, "1")) {
                                        Boolean flag = Boolean.TRUE;
                                        parsed = new Either.Left(flag);
                                    } else if (Equality.equalsValue(trimmed, "0")) {
                                        Boolean flag = Boolean.FALSE;
                                        parsed = new Either.Left(flag);
                                    } else {
                                        EmptyValue value = EmptyValue.INSTANCE;
                                        parsed = new Either.Right(value);
                                    }

                                    // A Left here holds the Boolean; a Right is relabelled from
                                    // the generic empty marker to a PreferenceKey naming the key,
                                    // and that is kept as this entry's error.
                                    if (parsed instanceof Either.Right) {
                                        EmptyValue unused = (EmptyValue) ((Either.Right) parsed).value;
                                        PreferenceKey err = new PreferenceKey("live_scores_enabled");
                                        parsed = new Either.Right(err);
                                    } else if (!(parsed instanceof Either.Left)) {
                                        throw new NoWhenBranchMatchedException();
                                    }

                                    if (parsed instanceof Either.Right) {
                                        break;
                                    }

                                    if (!(parsed instanceof Either.Left)) {
                                        throw new NoWhenBranchMatchedException();
                                    }

                                    // Only a parsed flag reaches here; it is wrapped as a
                                    // BooleanValue, so the common mapping below turns it into
                                    // LiveScores.
                                    boolean flagValue = (Boolean) ((Either.Left) parsed).value;
                                    PreferenceValue.BooleanValue flagPref = new PreferenceValue.BooleanValue(flagValue);
                                    parsed = new Either.Left(flagPref);
                                    break;
                                }
                                // A value the parser rejects becomes a PreferenceKey naming this key.
                                case "theme": {
                                    parsed = PreferenceValue.ValueParser.parseValue(entry.getValue());
                                    if (parsed instanceof Either.Right) {
                                        EmptyValue unused = (EmptyValue) ((Either.Right) parsed).value;
                                        PreferenceKey err = new PreferenceKey("theme");
                                        parsed = new Either.Right(err);
                                    } else if (!(parsed instanceof Either.Left)) {
                                        throw new NoWhenBranchMatchedException();
                                    }

                                    if (parsed instanceof Either.Right) {
                                        break;
                                    }

                                    if (!(parsed instanceof Either.Left)) {
                                        throw new NoWhenBranchMatchedException();
                                    }

                                    // The parsed theme text becomes an AltTextValue, which the
                                    // mapping below turns into AppTheme.
                                    String themeValue = (String) ((Either.Left) parsed).value;
                                    PreferenceValue.AltTextValue themePref = new PreferenceValue.AltTextValue(themeValue);
                                    parsed = new Either.Left(themePref);
                                    break;
                                }
                                case "supported_news_locales":
                                    parsed = PreferenceValue.LocaleListValue.LocalesParser.parseLocales(entry.getValue());
                                    break;
                                case "enabled_news_categories":
                                    parsed = PreferenceValue.CategoryListValue.CategoriesParser.parseCategories(entry.getValue());
                                    break;
                                // Same steps as theme, but the text becomes a TextValue and later
                                // ThemeAccent, so the two keys stay apart after parsing.
                                case "theme_accent": {
                                    parsed = PreferenceValue.ValueParser.parseValue(entry.getValue());
                                    if (parsed instanceof Either.Right) {
                                        EmptyValue unused = (EmptyValue) ((Either.Right) parsed).value;
                                        PreferenceKey err = new PreferenceKey("theme_accent");
                                        parsed = new Either.Right(err);
                                    } else if (!(parsed instanceof Either.Left)) {
                                        throw new NoWhenBranchMatchedException();
                                    }

                                    if (parsed instanceof Either.Right) {
                                        break;
                                    }

                                    if (!(parsed instanceof Either.Left)) {
                                        throw new NoWhenBranchMatchedException();
                                    }

                                    String accentValue = (String) ((Either.Left) parsed).value;
                                    PreferenceValue.TextValue accentPref = new PreferenceValue.TextValue(accentValue);
                                    parsed = new Either.Left(accentPref);
                                    break;
                                }
                                // Any key not listed here is kept as an UnknownKey error rather
                                // than ignored.
                                default:
                                    UnknownKey unknown = new UnknownKey(key);
                                    parsed = new Either.Right(unknown);
                                    break;
                            }

                            // Converts each successful PreferenceValue into its ResultData:
                            // BooleanValue to LiveScores, AltTextValue to AppTheme, TextValue to
                            // ThemeAccent. List values map to null and are dropped here, since the
                            // lists reach the result only through the combined categories entry
                            // built above; any other value type throws.
                            if (!(parsed instanceof Either.Right)) {
                                if (!(parsed instanceof Either.Left)) {
                                    throw new NoWhenBranchMatchedException();
                                }

                                PreferenceValue prefValue = (PreferenceValue) ((Either.Left) parsed).value;
                                ResultData resultData;
                                if (prefValue instanceof PreferenceValue.BooleanValue) {
                                    boolean boolVal = ((PreferenceValue.BooleanValue) prefValue).value;
                                    resultData = new ResultData.LiveScores(boolVal);
                                } else if (prefValue instanceof PreferenceValue.AltTextValue) {
                                    String altVal = ((PreferenceValue.AltTextValue) prefValue).value;
                                    resultData = new ResultData.AppTheme(altVal);
                                } else if (prefValue instanceof PreferenceValue.TextValue) {
                                    String textVal = ((PreferenceValue.TextValue) prefValue).value;
                                    resultData = new ResultData.ThemeAccent(textVal);
                                } else if (prefValue instanceof PreferenceValue.CategoryListValue
                                        || prefValue instanceof PreferenceValue.LocaleListValue) {
                                    resultData = null;
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }

                                if (resultData != null) {
                                    parsed = new Either.Left(resultData);
                                } else {
                                    parsed = null;
                                }
                            }

                            // A null outcome from a list value adds nothing; errors and mapped
                            // data are both kept.
                            if (parsed != null) {
                                others.add(parsed);
                            }
                        }

                        // Final order: locale error, category error, combined categories, then the
                        // other keys in map order.
                        prefsOrErrs.addAll(others);

                        ArrayList<OnboardingConfig> resontData = new ArrayList();
                        // Gathers the error-side values, each cast to OnboardingConfig;
                        // success-side entries contribute nothing here.
                        for (Either prefOrErr : prefsOrErrs) {
                            Object obj;
                            if (prefOrErr instanceof Either.Right) {
                                obj = ((Either.Right) prefOrErr).value;
                            } else if (!(prefOrErr instanceof Either.Left)) {
                                throw new NoWhenBranchMatchedException();
                            } else {
                                obj = null;
                            }

                            OnboardingConfig resultDatum = (OnboardingConfig) obj;

                            if (resultDatum != null) {
                                resontData.add(resultDatum);
                            }
                        }

                        // One collected error with enabled set is enough to fail the whole
                        // request; errors without it do not block the result.
                        boolean anyEnabled = false;
                        if (!resontData.isEmpty()) {
                            Iterator enabledIter = resontData.iterator();
                            while (enabledIter.hasNext()) {
                                if (((OnboardingConfig) enabledIter.next()).enabled) {
                                    anyEnabled = true;
                                    break;
                                }
                            }
                        }

                        // Errors [A enabled, B not] give Right([A, B]) with both errors, while
                        // errors that are all not enabled are dropped and only the data entries go
                        // into the builder.
                        if (anyEnabled) {
                            result = new Either.Right(resontData);
                        } else {
                            // Keeps only the success-side ResultData, in the order fixed above.
                            ArrayList<ResultData> resultDataList = new ArrayList();
                            for (Either pvOrErr : prefsOrErrs) {
                                Object val;
                                if (pvOrErr instanceof Either.Right) {
                                    val = null;
                                } else if (!(pvOrErr instanceof Either.Left)) {
                                    throw new NoWhenBranchMatchedException();
                                } else {
                                    val = ((Either.Left) pvOrErr).value;
                                }

                                ResultData data = (ResultData) val;

                                if (data != null) {
                                    resultDataList.add(data);
                                }
                            }

                            // The builder pairs the job id and the parsed data with the loaded
                            // state's current locales, categories, notify and enabled values.
                            NewsConfig.Builder builder = new NewsConfig.Builder(jobId, resultDataList,
                                    currentState.locales, currentState.categories,
                                    currentState.notify, currentState.enabled);
                            result = new Either.Left(builder);
                        }
                    } else {
                        VersionMismatch mismatch = new VersionMismatch(currentState.version);
                        List errors
                                = Collections.singletonList(mismatch);
                        result = new Either.Right(errors);
                    }
                } else if (state instanceof NewsFeed.State.Idle) {
                    EmptyValue empty = EmptyValue.INSTANCE;
                    List val = Collections.singletonList(empty);
                    result = new Either.Right(val);
                } else {
                    // The error state is matched by equality with its single instance; any
                    // unexpected state throws before the callback runs.
                    if (!Equality.equalsValue(state, NewsFeed.State.Error.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    DefaultValues def = DefaultValues.NONE;
                    List val = Collections.singletonList(def);
                    result = new Either.Right(val);
                }

                callback.onResult2(result);
                break;
            case 2:
                // Kind 2 slots: the cache, the image id and the fetched bytes, which may be null.
                ImageCache cache = (ImageCache) this.first;
                String imageId = (String) this.second;
                byte[] imageData = (byte[]) this.third;
                // pending.remove both checks and consumes the id, so a second delivery for the
                // same id, or any delivery after the cache closed, is ignored.
                if (!cache.closed && cache.pending.remove(imageId)) {
                    HttpServer server = cache.server;
                    // A null payload means no image: the id is removed from the server's content
                    // and is not added to cached.
                    if (imageData != null) {
                        cache.cached.add(imageId);
                        // The bytes go with the server's native handle and the image/webp type,
                        // after the id is recorded as cached.
                        N.MAtcgYqu(server.nativeServer, imageId, imageData, "image/webp");
                    } else {
                        server.removeContent(imageId);
                    }
                }
                break;
            case 3:
                // Kind 3 slots: the request, the loaded items and the token for that page.
                ListLoader.Request request = (ListLoader.Request) this.first;
                List<Object> items = (List<Object>) this.second;
                Token token = (Token) this.third;
                // pending and the delivered result are two separate Result objects built from the
                // same items and token.
                request.pending = new ListLoader.Result(items, token);
                request.deliver(new ListLoader.Result(items, token));
                break;
            default:
                // The stored objects must be a WalletActivity, a NavigationHistory and a String,
                // in that order.
                WalletActivity.restoreHistory((WalletActivity) this.first, (NavigationHistory) this.second, (String) this.third);
        }
    }
}
