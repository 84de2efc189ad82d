/*
 * Abstract adapter for transitions passed around as Object. canHandle says whether an
 * implementation accepts a given object, and the abstract methods edit its targets, epicenter,
 * merging and scheduling. setListenerForTransitionEnd defaults to running the callback at once.
 * The static helpers walk view trees through ViewSupport.transitionNames to collect named views,
 * map names to views, find screen bounds, and capture, swap or clear transition names on shared
 * elements.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@SuppressLint({"UnknownNullness"})
public abstract class TransitionHelper {
    public abstract void addTarget(View view, Object transition);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object mergeTransitionsInSequence(Object exitTransition, Object enterTransition, Object sharedElementTransition);

    public abstract Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3);

    public abstract void removeTarget(View view, Object transition);

    public abstract void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void scheduleHideFragmentView(Object exitTransition, View fragmentView, ArrayList<View> exitingViews);

    public abstract void scheduleRemoveTargets(Object overallTransition, Object enterTransition, ArrayList<View> enteringViews, Object exitTransition, ArrayList<View> exitingViews, Object sharedElementTransition, ArrayList<View> sharedElementsIn);

    public abstract void setEpicenterView(View view, Object transition);

    public abstract void setEpicenterBounds(Object transition, Rect epicenter);

    public abstract void setSharedElementTargets(Object transition, View nonExistentView, ArrayList<View> sharedViews);

    public abstract void swapSharedElementTargets(Object sharedElementTransition, ArrayList<View> sharedElementsOut, ArrayList<View> sharedElementsIn);

    public abstract Object wrapTransitionInSet(Object transition);

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    // Adds the view when it has a transition name, then scans the list from the old size onward as
    // it grows. Each added ViewGroup's direct children with names are appended, which also queues
    // their own children. An unnamed view stops the walk. Example: B is named and has named child
    // C and unnamed child D containing named E. The call adds B and C, but not E. A view already
    // in the list by identity returns at once.
    public static void addTransitioningViews(View view, List<View> list) {
        int size = list.size();
        boolean contains = false;
        for (int i = 0; i < size; i++) {
            if (list.get(i) == view) {
                contains = true;
                break;
            }
        }
        if (contains) {
            return;
        }
        WeakHashMap<View, ViewPropertyInfo> weakHashMap = ViewSupport.viewPropertyInfos;
        if (ViewSupport.transitionNames.getTransitionName(view) != null) {
            list.add(view);
        }
        for (int i = size; i < list.size(); i++) {
            View addedView = list.get(i);
            if (addedView instanceof ViewGroup) {
                ViewGroup addedGroup = (ViewGroup) addedView;
                int childCount = addedGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View child = addedGroup.getChildAt(childIndex);
                    // only the views present before this call are checked for duplicates
                    boolean childContained = false;
                    for (int j = 0; j < size; j++) {
                        if (list.get(j) == child) {
                            childContained = true;
                            break;
                        }
                    }
                    if (!childContained && ViewSupport.transitionNames.getTransitionName(child) != null) {
                        list.add(child);
                    }
                }
            }
        }
    }

    // Adds visible leaf views and visible transition groups as a unit. Other visible ViewGroups
    // are descended into without being added themselves. A non-visible view hides its whole
    // subtree.
    public static void collectVisibleViews(ArrayList<View> views, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (ViewGroupUtils.isTransitionGroup(viewGroup)) {
                    views.add(viewGroup);
                } else {
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        collectVisibleViews(views, viewGroup.getChildAt(i));
                    }
                }
            } else {
                views.add(view);
            }
        }
    }

    // Walks visible views in pre-order and maps each transition name to its view. When two views
    // share a name, the later one in the walk replaces the earlier. A non-visible view is skipped
    // together with its subtree.
    public static void mapTransitionNames(View view, ArrayMap namedViews) {
        if (view.getVisibility() == View.VISIBLE) {
            WeakHashMap<View, ViewPropertyInfo> weakHashMap = ViewSupport.viewPropertyInfos;
            String name = ViewSupport.transitionNames.getTransitionName(view);
            if (name != null) {
                namedViews.put(name, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    mapTransitionNames(viewGroup.getChildAt(i), namedViews);
                }
            }
        }
    }

    // Leaves rect untouched when the view is not laid out. Otherwise it maps the view's bounds
    // through its own matrix and offsets. Then, for each ancestor View, it subtracts scroll,
    // applies the ancestor's matrix and adds its offset, and finally adds the root's screen
    // location. Example with identity matrices: a 100x50 view at (10,20) in a root scrolled down 5
    // and placed on screen at (0,24) gives (10,39,110,89).
    public static void getViewRectOnScreen(View view, Rect rect) {
        WeakHashMap<View, ViewPropertyInfo> weakHashMap = ViewSupport.viewPropertyInfos;
        if (!ViewSupport.layoutInfo.isLaidOut(view)) {
            return;
        }
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        Matrix matrix = view.getMatrix();
        matrix.mapRect(rectF);
        rectF.offset((float) view.getLeft(), (float) view.getTop());
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View parentView = (View) parent;
            rectF.offset((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
            parentView.getMatrix().mapRect(rectF);
            rectF.offset((float) parentView.getLeft(), (float) parentView.getTop());
        }
        int[] rootLocation = new int[2];
        view.getRootView().getLocationOnScreen(rootLocation);
        rectF.offset((float) rootLocation[0], (float) rootLocation[1]);
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    // The returned names line up with views by index, null where a view had none. Every view's
    // transition name is cleared.
    public static ArrayList<String> captureTransitionNames(ArrayList<View> views) {
        ArrayList<String> names = new ArrayList<>();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View view = views.get(i);
            WeakHashMap<View, ViewPropertyInfo> weakHashMap = ViewSupport.viewPropertyInfos;
            names.add(ViewSupport.transitionNames.getTransitionName(view));
            ViewSupport.transitionNames.setTransitionName(view, null);
        }
        return names;
    }

    // Covers the first sharedElementsIn.size() views of sharedElementsOut. A named view loses its name. That
    // name is then put on the sharedElementsIn view whose captured name in inNames equals nameOverrides's
    // entry for it. originalNames keeps the original names in order.
    public static void applyNameSwap(ViewGroup viewGroup, ArrayList<View> sharedElementsOut, ArrayList<View> sharedElementsIn, ArrayList<String> inNames, ArrayMap nameOverrides) {
        // sharedElementsOut must hold at least this many views.
        int size = sharedElementsIn.size();
        ArrayList originalNames = new ArrayList();
        for (int i = 0; i < size; i++) {
            View view = sharedElementsOut.get(i);
            WeakHashMap<View, ViewPropertyInfo> weakHashMap = ViewSupport.viewPropertyInfos;
            String name = ViewSupport.transitionNames.getTransitionName(view);
            originalNames.add(name);
            if (name != null) {
                ViewSupport.transitionNames.setTransitionName(view, null);
                // nameOverrides must have an entry for every name found here, because equals is
                // called on the looked-up value.
                String mappedName = (String) nameOverrides.getOrDefault(name, null);
                // The search stops at the first matching inNames entry, so at most one incoming
                // view takes the name.
                int i2 = 0;
                while (true) {
                    if (i2 >= size) {
                        break;
                    } else if (mappedName.equals(inNames.get(i2))) {
                        ViewSupport.transitionNames.setTransitionName(sharedElementsIn.get(i2), name);
                        break;
                    } else {
                        i2++;
                    }
                }
            }
        }
        // The restorer gets both view lists, inNames and originalNames, and runs once before the
        // next draw of viewGroup.
        androidx.core.view.OneShotPreDrawListener.add(viewGroup, new TransitionNameRestorer(size, sharedElementsIn, inNames, sharedElementsOut, originalNames));
    }

    // The default ignores the transition and the cancellation signal and runs onTransitionEnd
    // immediately; subclasses can override it.
    public void setListenerForTransitionEnd(Object transition, androidx.core.os.CancellationSignal cancellationToken, Runnable onTransitionEnd) {
        onTransitionEnd.run();
    }
}
