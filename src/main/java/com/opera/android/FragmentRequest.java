/*
 * Unchangeable description of a fragment to show: an instance or a class, optional arguments, a
 * mode number, a transition style and a back stack tag. Requests come from the Builder or the
 * static factories and go to show, which looks up the fragment controller service on the given
 * context; the activity later turns the request into a fragment transaction. The static factories
 * use mode 2 and no arguments, while the Builder starts at mode 1.
 */
package com.opera.android;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.opera.android.ui.FragmentController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.HostFragment;

public final class FragmentRequest {

	public static final class Builder {

		public String tag;
		/**
		 * -1 means unset, and the activity then uses the open transition.
		 */
		public int transitStyle = -1;
		public Bundle arguments;
		/**
		 * Always empty, so built requests carry no options.
		 */
		public final FragmentRequest.Option[] options = new Option[0];
		/**
		 * Mode number handed to the request; the activity maps it through ConcatUtil.ordinal.
		 */
		public int option = 1;
		public final FragmentRequest.FragmentTarget target;

		public Builder(Fragment fragment) {
			// The class is taken from the instance, so the request carries both.
			Class clazz = fragment.getClass();
			FragmentTarget fragmentTarget = new FragmentTarget(fragment, clazz);
			this.target = fragmentTarget;
		}

		public final FragmentRequest build() {
			FragmentRequest.FragmentTarget target = this.target;
			String string1 = tag;
			Bundle bundle = arguments;
			Option[] arr = options;
			List<Option> list = Arrays.asList(arr);
			// Built requests never execute immediately and are never modal, since both flags are
			// passed as false.
			return new FragmentRequest(target, bundle, option, transitStyle, string1, false, list, false);
		}

		public final void show(Context context) {
			FragmentRequest request = build();
			request.show(context);
		}

	}

	public static final class FragmentTarget {

		public final Fragment fragment;
		public final Class<? extends Fragment> fragmentClass;

		public FragmentTarget(Fragment fragment, Class<? extends Fragment> clazz) {
			this.fragment = fragment;
			this.fragmentClass = clazz;
		}

	}

	public static final class Option {}

	public final FragmentRequest.FragmentTarget target;
	public final Bundle arguments;
	public final int option;
	public final int transitStyle;
	public final String tag;
	public final boolean executeNow;
	public final List<Option> options;
	public final boolean allowStateLoss;
	public final boolean modal;

	public FragmentRequest() {
		throw null;
	}

	/**
	 * allowStateLoss is not a parameter and is false for every request.
	 */
	public FragmentRequest(FragmentRequest.FragmentTarget fragmentTarget, Bundle bundle, int aOption, int transStyle, String sTag, boolean exNow, List<Option> optionList, boolean modal) {
		this.target = fragmentTarget;
		this.arguments = bundle;
		this.option = aOption;
		this.transitStyle = transStyle;
		this.tag = sTag;
		this.executeNow = exNow;
		// The list is wrapped, not copied: options cannot be changed through it, but later changes
		// to optionList still show through.
		List<Option> options = Collections.unmodifiableList(optionList);
		this.options = options;
		this.allowStateLoss = false;
		this.modal = modal;
	}

	public static Builder builder(HostFragment fragment) {
		return new Builder(fragment);
	}

	/**
	 * Example: create(fragment, TRANSIT_FRAGMENT_FADE) gives mode 2, no arguments, no tag, no
	 * options and executeNow false.
	 */
	public static FragmentRequest create(HostFragment fragment, int transitStyle) {
		Option[] option = new Option[0];
		FragmentTarget fragmentTarget = new FragmentTarget(fragment, fragment.getClass());
		List<Option> options = Arrays.asList(option);
		return new FragmentRequest(fragmentTarget, null, 2, transitStyle, null, false, options, false);
	}

	/**
	 * The fragment is left null so the activity instantiates it from the class; the transition is
	 * fixed to fade.
	 */
	public static FragmentRequest create(Class clazz) {
		Option[] option = new Option[0];
		FragmentTarget fragmentTarget = new FragmentTarget(null, clazz);
		int style = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
		List<Option> options = Arrays.asList(option);
		return new FragmentRequest(fragmentTarget, null, 2, style, null, false, options, false);
	}

	/**
	 * A request for a fragment instance, added over the current screen with the given transition.
	 */
	public static FragmentRequest forFragmentWithId(Fragment fragment, int transitStyle) {
		// Gives the same request as create(HostFragment, int) but accepts any Fragment.
		FragmentTarget fragmentTarget = new FragmentTarget(fragment, fragment.getClass());
		return new FragmentRequest(fragmentTarget, null, 2, transitStyle, null, false, Arrays.asList(new Option[0]), false);
	}

	public static FragmentRequest forClass(Class clazz) {
		// Gives the same request as create(Class).
		return create(clazz);
	}

	public final void showOn(Context context) {
		show(context);
	}

	public final void show(Context context) {
		// The context must answer this service key, as BrowserActivity2 does through its UI
		// coordinator, and return a FragmentController.
		FragmentController controller = (FragmentController)context.getSystemService("com.opera.android.ui.FRAGMENT_CONTROLLER_SERVICE");
		controller.show(this);
	}
}
