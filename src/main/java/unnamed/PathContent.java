/*
 * Supplies a Lottie shape's path from its animated keyframes and caches it until the animation or
 * a trim path reports a change. Collected trim paths are applied to the path on rebuild, and shape
 * modifiers are handed to the animation.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements PathProvider, ContentHost.ContentChangeListener {

	public final boolean hidden;
	public final Path path;
	public final PathModifier pathContents;
	public final LottieDrawable drawable;
	public final AnimatableShape animation;
	/**
	 * Cache flag, cleared by onValueChanged and set once getPath has built the path.
	 */
	public boolean pathValid;

	public PathContent(LottieDrawable drawable, AnimationHost host, ShapeData shapeData) {
		this.path = new Path();
		this.pathContents = new PathModifier();
		shapeData.getClass();
		this.hidden = shapeData.hidden;
		this.drawable = drawable;
		this.animation = new AnimatableShape((List) shapeData.shapePath.keyframes);
		host.addAnimation(this.animation);
		this.animation.addUpdateListener(this);
	}

	@Override
	public final Path getPath() {
		if (pathValid) {
			return path;
		}
		path.reset();
		// A hidden shape yields an empty path, which is cached like any other.
		if (hidden) {
			pathValid = true;
			return path;
		}
		Path path = animation.getValue();
		// With no animated value yet, the empty path is returned without caching, so the next call
		// tries again.
		if (path == null) {
			return this.path;
		}
		this.path.set(path);
		// Even-odd fill type is forced on every rebuild.
		this.path.setFillType(Path.FillType.EVEN_ODD);
		pathContents.apply(this.path);
		pathValid = true;
		return this.path;
	}

	@Override
	public final void onValueChanged() {
		pathValid = false;
		drawable.invalidateSelf();
	}

	@Override
	public final void setContents(List contents, List newContents) {
		List pathBuilder = null;
		for (int i = 0; i < ((ArrayList) contents).size(); i++) {
			ContentItem content = (ContentItem) ((ArrayList) contents).get(i);
			// Only trim paths of type 1 are applied here and listened to, so their changes also
			// invalidate the cache.
			if (content instanceof TrimPathContent && ((TrimPathContent) content).type == 1) {
				TrimPathContent pathContent = (TrimPathContent) content;
				pathContents.contents.add(pathContent);
				pathContent.addListener(this);
			} else if (content instanceof ShapeModifierContent) {
				if (pathBuilder == null) {
					pathBuilder = new ArrayList();
				}
				pathBuilder.add((ShapeModifierContent) content);
			}
		}
		// Set even when null, which clears any modifiers given before.
		animation.shapeModifiers = pathBuilder;
	}
}
