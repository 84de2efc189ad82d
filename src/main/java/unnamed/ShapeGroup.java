/*
 * A Lottie shape group that applies an optional transform to its child contents when building
 * paths, measuring bounds and drawing, and that resolves key paths through its name and children.
 * Paths, bounds and drawing visit children last to first, while key path resolution and the path
 * cache go first to last. The matrix, path and bounds fields are reused scratch state, so each
 * call overwrites what the previous one left. Transform changes reach onValueChanged, which
 * invalidates the drawable.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroup implements ShapeRenderer, PathProvider, ContentHost.ContentChangeListener, ExtendedSource {
    public final String name;
    public final LottieDrawable drawable;
    public final boolean hidden;

    public final List<ContentItem> contents;
    public TransformKeyframes transform;
    public final Matrix matrix;
    public final Path path;
    public ArrayList pathCache;

    public final RectF bounds;

    public ShapeGroup(
        LottieDrawable drawable, AnimationHost host, String name, boolean hidden, ArrayList<ContentItem> contents,
        TransformData transform
    ) {
        new CompatPaint();
        new RectF();
        this.matrix = new Matrix();
        this.path = new Path();
        this.bounds = new RectF();
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;
        // Without transform data the parent matrix is used as is and opacity stays at 100%.
        if (transform != null) {
            this.transform = new TransformKeyframes(transform);
            // The group listens to its own transform, so transform updates can reach
            // onValueChanged.
            this.transform.addAnimationsTo(host);
            this.transform.addListener(this);
        }

        ArrayList<ContentAbsorber> mergingContents = new ArrayList<>();

        // Merging contents are collected last-to-first and then visited in reverse, so
        // absorbContent runs in the original list order. Each call gets a fresh iterator starting
        // at the end of the current contents.
        for (int i = contents.size() - 1; i >= 0; --i) {
            ContentItem content = contents.get(i);
            if (content instanceof ContentAbsorber) mergingContents.add((ContentAbsorber) content);
        }

        for (int i = mergingContents.size() - 1; i >= 0; --i) {
            mergingContents.get(i).absorbContent(contents.listIterator(contents.size()));
        }

    }

    public ShapeGroup(LottieDrawable drawable, AnimationHost map, ShapeGroupData shapeGroupData) {
        // Builds children from the items, dropping those whose toContent returns null, and uses
        // the first TransformData item, if any, as the transform.
        this(drawable, map, shapeGroupData.name, shapeGroupData.hidden, createContents(drawable, map, shapeGroupData.items), findTransform(shapeGroupData.items));
    }

    private static ArrayList<ContentItem> createContents(LottieDrawable effect, AnimationHost map, List<ShapeItem> data) {
        ArrayList<ContentItem> contentList = new ArrayList<>(data.size());

        for(int i1 = 0; i1 < data.size(); i1++) {
            ContentItem item = data.get(i1).toContent(effect, map);
            if (item != null) {
                contentList.add(item);
            }
        }
        return contentList;
    }

    private static TransformData findTransform(List<ShapeItem> data) {
        for(int i = 0; i < data.size(); i++) {
            ShapeItem entry = data.get(i);
            if (entry instanceof TransformData) {
                return (TransformData)entry;
            }
        }

        return null;
    }

    @Override
    public final Path getPath() {
        // Returns the shared path field, rebuilt on every call, so a caller keeping it must copy
        // it before the next call; a hidden group returns it empty.
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }

        this.path.reset();
        if (this.hidden) {
            return this.path;
        } else {
            // Each child path is added through the group's transform matrix, last child first.
            for(int i = this.contents.size() - 1; i >= 0; --i) {
                ContentItem content = this.contents.get(i);
                if (content instanceof PathProvider) {
                    this.path.addPath(((PathProvider)content).getPath(), this.matrix);
                }
            }

            return this.path;
        }
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
        // Capacity hint only; the list grows as children are appended.
        int size = this.contents.size() + contentsBefore.size();
        List list = new ArrayList(size);
        list.addAll(contentsBefore);
        int beforeSize = this.contents.size() - 1;
        if (beforeSize >= 0) {
            // For children [A, B, C] and before [X]: C gets ([X], [A, B]), then B gets ([X, C],
            // [A]), then A gets ([X, C, B], []); the same list object goes to every child and
            // keeps growing after each call.
            for (int i_beforeSize = beforeSize; i_beforeSize >= 0; --i_beforeSize) {

                ContentItem content = this.contents.get(i_beforeSize);
                List list2 = this.contents.subList(0, i_beforeSize);
                content.setContents(list, list2);
                list.add(content);
                if (i_beforeSize == 0) break;
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, final int depth, ArrayList fullyResolvedKeyPaths, KeyPath currentPartialKeyPath) {
        String name = this.name;
        // A group named "__container" passes the match test for any key and is neither added to
        // the partial path nor reported as resolved.
        if (keyPath.matches(depth, name) || "__container".equals(name)) {
            if (!"__container".equals(name)) {
                // Copying before adding the name keeps sibling groups from sharing one partial
                // path.
                currentPartialKeyPath = new KeyPath(currentPartialKeyPath);
                currentPartialKeyPath.keys.add(name);
                if (keyPath.fullyResolves(depth, name)) {
                    KeyPath copy = new KeyPath(currentPartialKeyPath);
                    copy.resolvedElement = this;
                    fullyResolvedKeyPaths.add(copy);
                }
            }
            if (keyPath.shouldDescend(depth, name)) {
                int newDepth = depth + keyPath.depthIncrement(depth, name);
                // Children are visited first to last; an empty list skips the loop.
                if (0 <= contents.size() - 1) {
                    int i = 0;
                    while (true) {
                        ContentItem content = contents.get(i);
                        if (content instanceof ExtendedSource) {
                            ((ExtendedSource) content).resolveKeyPath(keyPath, newDepth, fullyResolvedKeyPaths, currentPartialKeyPath);
                        }
                        if (i == contents.size() - 1) {
                            break;
                        }
                        i += 1;
                    }
                }
            }
        }
    }

    @Override
    public final void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The child matrix is the parent matrix with this group's transform applied first, as in
        // drawShape.
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }

        // bounds is a scratch rect cleared once and handed to each shape child; outBounds is not
        // reset here and only grows by union, and an empty child rect adds nothing.
        bounds.set(0F, 0F, 0F, 0F);

        int last = contents.size() - 1;
        if (last >= 0) {
            for (int i = last; i >= 0; i -= 1) {
                ContentItem content = contents.get(i);
                if (content instanceof ShapeRenderer) {
                    ((ShapeRenderer) content).updateBounds(bounds, matrix, applyParents);
                    outBounds.union(bounds);
                }
                if (i == 0) break;
            }
        }
    }

    public final List<PathProvider> getPathContents() {
        // Built once on the first call, in list order, and reused after that, so it reflects the
        // contents as they were then.
        if (this.pathCache == null) {
            this.pathCache = new ArrayList();

            for(int i = 0; i < this.contents.size(); i++) {
                ContentItem item = this.contents.get(i);
                if (item instanceof PathProvider) {
                    this.pathCache.add((PathProvider)item);
                }
            }
        }

        return this.pathCache;
    }

    @Override
    public final void addValueCallback(AdLoadListener2 callback, Object value) {
        // Only the transform takes value callbacks; a group without one ignores them.
        if (this.transform != null) {
            this.transform.applyValueCallback(callback, value);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void drawShape(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!this.hidden) {
            this.matrix.set(parentMatrix);

            int alpha;
            if (this.transform != null) {
                this.matrix.preConcat(this.transform.getMatrix());
                ContentHost<Integer, Integer> opacity = this.transform.opacity;
                // Missing opacity counts as 100; opacity 50 with parentAlpha 200 gives 0.5 * 200 /
                // 255 * 255 = 100.
                int opacityPercent = opacity == null ? 100 : opacity.getValue().intValue();
                float fraction = ((float) opacityPercent / 100.0F);
                alpha = (int) (fraction * (float) parentAlpha / 255.0F * 255.0F);
            } else {
                alpha = parentAlpha;
            }

            drawable.getClass();

            int j = contents.size() - 1;

            drawing:
            {
                if (j >= 0) {
                    // Drawn last to first, so the first child in the list is painted last and ends
                    // up on top.
                    for (int i = j; i >= 0; i -= 1) {
                        ContentItem content = contents.get(i);
                        if (content instanceof ShapeRenderer) {
                            ((ShapeRenderer) content).drawShape(canvas, matrix, alpha);
                        }
                        if (i == 0) break drawing;
                    }
                }
            }

        }
    }
}
