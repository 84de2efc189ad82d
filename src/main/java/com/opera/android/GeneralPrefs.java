/*
 * Gives access to the "general_prefs" shared preferences through a single instance created on
 * first use. Typed key objects name the entries, Editor wraps a SharedPreferences editor, and
 * addListener ties change listeners to a lifecycle owner so that they unregister themselves on its
 * destroy.
 */
package com.opera.android;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.LifecycleCallbacks;
import unnamed.LifecycleHost;
import unnamed.ListenerList;
import unnamed.PrefChangeObserver;

/**
 * Provides access to key-value pairs stored in the general shared preferences.
 */
public final class GeneralPrefs {
  public static final Object INSTANCE_LOCK = new Object();
  /**
   * Created lazily under INSTANCE_LOCK by getInstance.
   */
  public static GeneralPrefs instance;

  /**
   * All three fields hold the same SharedPreferences object.
   */
  public final SharedPreferences prefs;
  /** The same preferences, under the names callers read them by. */
  public final SharedPreferences preferences;
  public final SharedPreferences sharedPreferences;

  /**
   * Holds each registered listener so it stays strongly reachable, since SharedPreferences does
   * not keep strong references to its change listeners.
   */
  public final ListenerList<PrefListener<?>> listeners = new ListenerList<>();

  public GeneralPrefs(SharedPreferences prefs) {
    this.prefs = prefs;
    this.preferences = prefs;
    this.sharedPreferences = prefs;
  }

  public static GeneralPrefs get(Context context) {
    return getInstance(context);
  }

  /**
   * Only the first caller's context opens the file; the contexts of later callers are ignored.
   */
  public static GeneralPrefs getInstance(Context context) {
    synchronized (INSTANCE_LOCK) {
      if (instance == null) {
        SharedPreferences prefs =
            context.getSharedPreferences("general_prefs", Context.MODE_PRIVATE);
        instance = new GeneralPrefs(prefs);
      }
    }
    return instance;
  }

  public final Editor edit() {
    // Each call returns a new editor, and changes take effect only through its apply().
    return new Editor(prefs.edit());
  }

  /**
   * Wraps a raw preference key. The subclasses mark what kind of value is stored under it.
   */
  public static class PrefKey {
    public final String key;

    public PrefKey(String key) {
      this.key = key;
    }
  }

  public static final class StringPref extends PrefKey {
    public StringPref(String key) {
      super(key);
    }
  }

  /** Whether the Opera account promotion dialog has been shown. */
  public static final BooleanPref PROMO_DIALOG_SHOWN =
      new BooleanPref("premium.opera_account_promotion.dialog_shown");

  public static final StringPref ACTIVE_BUNDLE = new StringPref("config_bundle.active");
  public static final StringPref FEED_CATEGORY = new StringPref("startpage.feed_category_id");

  public static final class BooleanPref extends PrefKey {
    public BooleanPref(String key) {
      super(key);
    }
  }

  public static final class Editor {
    public final SharedPreferences.Editor editor;

    public Editor(SharedPreferences.Editor editor) {
      this.editor = editor;
    }

    public final void apply() {
      // SharedPreferences.Editor.apply writes to disk asynchronously.
      editor.apply();
    }

  }

  public abstract static class PrefListener<T extends PrefKey> {
    public final PrefChangeObserver observer;

    public PrefListener(T key) {
      // The observer, not the listener itself, is what gets registered with SharedPreferences.
      this.observer = new PrefChangeObserver(this, key);
    }

    public abstract void onChanged(T key);
  }

  /**
   * The listener stays registered until the owner's lifecycle reaches onDestroy. The callback then
   * removes itself, drops the listener and unregisters its observer.
   */
  public final <T extends PrefKey> void addListener(LifecycleHost lifecycleOwner, PrefListener<T> listener) {
    listeners.add(listener);
    prefs.registerOnSharedPreferenceChangeListener(listener.observer);

    lifecycleOwner.getLifecycleRegistry().addObserver(new LifecycleCallbacks() {
      @Override
      public final void onDestroy(LifecycleHost owner) {
        owner.getLifecycleRegistry().removeObserver(this);
        listeners.remove(listener);
        prefs.unregisterOnSharedPreferenceChangeListener(listener.observer);
      }
    });
  }

  /** The class's companion (ShakeWinDeepLinkHandler reads it; it carries nothing of its own). */
  public static final Companion Companion = new Companion();

  public static final class Companion {
    /**
     * The private constructor leaves the Companion field as the only instance.
     */
    private Companion() {
    }
  }
}
