/*
 * Merges the paths of absorbed child contents into one Path as a MergePathsModel directs.
 * absorbContent() moves every PathProvider listed before this item out of the content list into
 * children, and setContents() forwards to each child. getPath() builds the result either by
 * appending all child paths or by a boolean Path.op between the first child and the combined
 * outlines of the rest. The result, firstPaths and otherPaths objects are reused on each call, so
 * a returned Path is overwritten by the next getPath().
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(19)
public final class PathMerger implements PathProvider, ContentAbsorber {
    /**
     * Filled by absorbContent walking backward, so children.get(0) is the content nearest before
     * this item in the list.
     */
    public final ArrayList<PathProvider> children = new ArrayList<>();
    public final Path firstPaths = new Path();
    public final Path otherPaths = new Path();
    public final MergePathsModel mergePaths;
    public final Path result = new Path();

    public PathMerger(MergePathsModel mergePathsSettings) {
        this.mergePaths = mergePathsSettings;
    }

    @Override
    public final Path getPath() {
        this.result.reset();
        // With merging disabled an empty path is returned.
        if (!this.mergePaths.enabled) {
            return this.result;
        }
        // Any ordinal outside 0 to 4 returns the empty path.
        switch (ConcatUtil.ordinal(this.mergePaths.mode)) {
            case 0:
                for (int i = 0; i < this.children.size(); i++) {
                    this.result.addPath(this.children.get(i).getPath());
                }
                return this.result;
            case 1:
                combine(Path.Op.UNION);
                return this.result;
            case 2:
                // REVERSE_DIFFERENCE subtracts the first operand from the second, so the result is
                // the other children minus the first child.
                combine(Path.Op.REVERSE_DIFFERENCE);
                return this.result;
            case 3:
                combine(Path.Op.INTERSECT);
                return this.result;
            case 4:
                combine(Path.Op.XOR);
                return this.result;
            default:
                return this.result;
        }
    }

    @TargetApi(19)
    public final void combine(Path.Op op) {
        this.otherPaths.reset();
        this.firstPaths.reset();
        for (int size = this.children.size() - 1; size >= 1; size--) {
            PathProvider child = this.children.get(size);
            // A ShapeGroup contributes each of its path contents transformed by the group's
            // keyframe matrix, or by its own matrix reset to identity when it has no transform.
            if (child instanceof ShapeGroup) {
                ShapeGroup pathGroup = (ShapeGroup) child;
                List<PathProvider> pathContents = pathGroup.getPathContents();
                for (int size2 = pathContents.size() - 1; size2 >= 0; size2--) {
                    Path path = pathContents.get(size2).getPath();
                    TransformKeyframes transform = pathGroup.transform;
                    Matrix matrix;
                    if (transform != null) {
                        matrix = transform.getMatrix();
                    } else {
                        matrix = pathGroup.matrix;
                        matrix.reset();
                    }
                    path.transform(matrix);
                    this.otherPaths.addPath(path);
                }
            } else {
                this.otherPaths.addPath(child.getPath());
            }
        }
        PathProvider firstChild = this.children.get(0);
        if (firstChild instanceof ShapeGroup) {
            ShapeGroup pathGroup2 = (ShapeGroup) firstChild;
            List<PathProvider> pathContents2 = pathGroup2.getPathContents();
            for (int i = 0; i < pathContents2.size(); i++) {
                Path path2 = pathContents2.get(i).getPath();
                TransformKeyframes transform2 = pathGroup2.transform;
                Matrix matrix2;
                if (transform2 != null) {
                    matrix2 = transform2.getMatrix();
                } else {
                    matrix2 = pathGroup2.matrix;
                    matrix2.reset();
                }
                path2.transform(matrix2);
                this.firstPaths.addPath(path2);
            }
        } else {
            // A single child path is copied with set, filling firstPaths instead of appending.
            this.firstPaths.set(firstChild.getPath());
        }
        this.result.op(this.firstPaths, this.otherPaths, op);
    }

    @Override
    public final void setContents(List<ContentItem> list, List<ContentItem> list2) {
        // Every child receives the same two lists.
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).setContents(list, list2);
        }
    }

    @Override
    public final void absorbContent(ListIterator<ContentItem> listIterator) {
        // Rewinds the iterator back to this item; if this item is not found, the iterator ends at
        // the start and nothing is absorbed.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        // Each PathProvider before this item is moved into children and removed from the list;
        // other items stay in place.
        while (listIterator.hasPrevious()) {
            ContentItem previous = listIterator.previous();
            if (previous instanceof PathProvider) {
                this.children.add((PathProvider) previous);
                listIterator.remove();
            }
        }
    }
}
