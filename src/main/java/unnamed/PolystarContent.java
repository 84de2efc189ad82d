/*
 * Builds the Android Path for an animated Lottie polystar shape, either a star or a regular
 * polygon, from keyframe animations for point count, position, rotation, radii and roundness. The
 * constructor registers each animation with the host layer and listens to it. Any value change
 * clears pathDirty and invalidates the drawable, and the next getPath call rebuilds and caches the
 * path. The inner radius and inner roundness animations are created, registered and listened to
 * only when type is 1; otherwise both are null. setContents collects trim paths that shape the
 * finished path, and addValueCallback routes property overrides to the matching animation.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements PathProvider, ContentHost.ContentChangeListener, ExtendedSource {
	public final Path path;
	public final boolean hidden, reversed;
	public final int type;
	public final String name;
	public final PathModifier trimPaths;
	public final LottieDrawable lottieDrawable;
	public final ContentHost<?, PointF> positionAnim;
	public final FloatKeyframeAnimation rotationAnim, pointsAnim, outerRadiusAnim, innerRoundnessAnim, innerRadiusAnim, outerRoundnessAnim;

	/**
	 * True while the cached path matches the current animation values. getPath sets it after
	 * building, and onValueChanged sets it back to false.
	 */
	public boolean pathDirty;

	public PolystarContent(LottieDrawable lottieDrawable, AnimationHost host, PolystarShape polystarShape) {
		path = new Path();
		trimPaths = new PathModifier();
		this.lottieDrawable = lottieDrawable;
		name = polystarShape.name;
		type = polystarShape.type;
		hidden = polystarShape.hidden;
		reversed = polystarShape.reversed;

		pointsAnim = polystarShape.points.createAnimation();
		positionAnim = polystarShape.position.createDataSource();
		rotationAnim = polystarShape.rotation.createAnimation();
		outerRadiusAnim = polystarShape.outerRadius.createAnimation();
		outerRoundnessAnim = polystarShape.outerRoundness.createAnimation();
		if (type == 1) {
			innerRadiusAnim = polystarShape.innerRadius.createAnimation();
			innerRoundnessAnim = polystarShape.innerRoundness.createAnimation();
		} else
			innerRoundnessAnim = innerRadiusAnim = null;

		host.addAnimation(pointsAnim);
		host.addAnimation(positionAnim);
		host.addAnimation(rotationAnim);
		host.addAnimation(outerRadiusAnim);
		host.addAnimation(outerRoundnessAnim);
		if (type == 1) {
			host.addAnimation(innerRadiusAnim);
			host.addAnimation(innerRoundnessAnim);
		}

		pointsAnim.addListener(this);
		positionAnim.addListener(this);
		rotationAnim.addListener(this);
		outerRadiusAnim.addListener(this);
		outerRoundnessAnim.addListener(this);
		if (type == 1) {
			innerRadiusAnim.addListener(this);
			innerRoundnessAnim.addListener(this);
		}
	}

	@Override
	public Path getPath() {
		// Returns the path built by an earlier call until an animation change clears the flag.
		if (pathDirty) return path;
		path.reset();

		// A hidden shape yields an empty path, still marked current, so it is not reset again
		// until a value changes.
		if (hidden) {
			pathDirty = true;
			return path;
		}

		// 0: star with alternating outer and inner points, 1: regular polygon
		switch (ConcatUtil.toShapeType(type)) {

			case 0: {
				float points = pointsAnim.getValue();
				double rotation = rotationAnim != null ? rotationAnim.getValue() : 0.0; // orientation

				// Subtracting 90 degrees puts the first vertex straight above the centre, because
				// y grows downward on screen: at -90 degrees the vertex is (0, -radius).
				double currentAngle = Math.toRadians(rotation - 90.0);
				// For 5 points this is 2π/5, about 72 degrees between outer points. Half of it, 36
				// degrees, separates each outer vertex from the next inner one.
				float anglePerPoint = (float) (2 * Math.PI / points);
				// Negating the step winds the vertices the other way round.
				if (reversed) {
					anglePerPoint *= -1;
				}
				float halfAnglePerPoint = anglePerPoint / 2f;

				// The fractional part of the count; 5.3 points gives 0.3. It drives an extra,
				// smaller point.
				float partialPointAmount = points - (int) points;

				// With a fraction, the start angle moves forward by half a step times the missing
				// part: for 5.3 points, 36 × 0.7 = 25.2 degrees.
				if (partialPointAmount != 0) {
					currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
				}

				float outerRadius = outerRadiusAnim.getValue();
				float innerRadius = innerRadiusAnim.getValue();
				// Roundness animations give percentages, and dividing by 100 turns 50 into 0.5.
				float outerRoundedness = outerRoundnessAnim != null ? outerRoundnessAnim.getValue() / 100f : 0f;
				float innerRoundedness = innerRoundnessAnim != null ? innerRoundnessAnim.getValue() / 100f : 0f;

				float x, y, previousX, previousY;
				float partialPointRadius;

				// The path starts at the partial point, whose radius NumberUtil.interpolate
				// derives from the outer and inner radius and the fraction.
				if (partialPointAmount != 0) {
					partialPointRadius = NumberUtil.interpolate(outerRadius, innerRadius, partialPointAmount, innerRadius);
					x = (float) (partialPointRadius * Math.cos(currentAngle));
					y = (float) (partialPointRadius * Math.sin(currentAngle));
					path.moveTo(x, y);
					// The angle advances only part of a half step: for 5.3 points, 72 × 0.3 / 2 =
					// 10.8 degrees.
					currentAngle += anglePerPoint * partialPointAmount / 2f;
				} else {
					x = (float) (outerRadius * Math.cos(currentAngle));
					y = (float) (outerRadius * Math.sin(currentAngle));
					path.moveTo(x, y);
					currentAngle += halfAnglePerPoint;
					// Zero marks the whole-count case, so the loop skips its partial-point
					// adjustments.
					partialPointRadius = 0f;
				}

				// Starting false makes the first vertex after the start use the inner radius, and
				// the radius alternates from then on.
				boolean longSegment = false;
				// Each point needs two vertices, and a fraction rounds up: 5.3 points gives
				// ceil(5.3) × 2 = 12 vertices, while 5 points gives 10.
				double numPoints = Math.ceil(points) * 2;
				for (int i = 0; i < numPoints; i++) {
					float radius = longSegment ? outerRadius : innerRadius;
					float dTheta = halfAnglePerPoint;

					// With a partial point, the step after the second-to-last vertex shrinks to
					// the partial angle, and the last vertex takes the partial radius.
					if (partialPointRadius != 0) {
						if (i == numPoints - 2)
							dTheta = anglePerPoint * partialPointAmount / 2f;
						if (i == numPoints - 1)
							radius = partialPointRadius;
					}
					previousX = x;
					previousY = y;
					x = (float) (radius * Math.cos(currentAngle));
					y = (float) (radius * Math.sin(currentAngle));

					// When either roundness is set, each edge becomes a cubic curve. Its control
					// points lie along the tangent at each end vertex, which is the vertex's polar
					// angle minus π/2.
					if (outerRoundedness != 0 || innerRoundedness != 0) {
						float angle1 = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
						float angleCos = (float) Math.cos(angle1);
						float angleSin = (float) Math.sin(angle1);
						float angle2 = (float) (Math.atan2(y, x) - Math.PI / 2f);
						float angle2Cos = (float) Math.cos(angle2);
						float angle2Sin = (float) Math.sin(angle2);

						// The previous vertex lies on the opposite radius to the current one, so
						// its handle uses the other radius and roundness.
						float r1 = longSegment ? innerRadius : outerRadius;
						float roundedness1 = longSegment ? innerRoundedness : outerRoundedness;
						// Handle length is radius × roundness × 0.47829; for radius 100 and
						// roundness 0.5 that is about 23.9.
						float cp1Dist = r1 * roundedness1 * 0.47829f;
						float cp1X = angleCos * cp1Dist;
						float cp1Y = angleSin * cp1Dist;

						float r2 = longSegment ? outerRadius : innerRadius;
						float roundedness2 = longSegment ? outerRoundedness : innerRoundedness;
						float cp2Dist = r2 * roundedness2 * 0.47829f;
						float cp2X = angle2Cos * cp2Dist;
						float cp2Y = angle2Sin * cp2Dist;

						// The handles next to the partial point shrink by the fraction, so a small
						// point gets short curves.
						if (partialPointAmount != 0) {
							if (i == 0) {
								cp1X *= partialPointAmount;
								cp1Y *= partialPointAmount;
							} else if (i == numPoints - 1) {
								cp2X *= partialPointAmount;
								cp2Y *= partialPointAmount;
							}
						}
						path.cubicTo(previousX - cp1X, previousY - cp1Y, x + cp2X, y + cp2Y, x, y);
					} else {
						path.lineTo(x, y);
					}

					currentAngle += dTheta;
					longSegment = !longSegment;
				}

				// The shape is built around the origin and then shifted to the animated position.
				PointF position = positionAnim.getValue();
				path.offset(position.x, position.y);
				path.close();
				break;
			}

			case 1: {
				// The fraction is dropped, so 5.7 gives a 5-sided polygon.
				int points = (int) Math.floor(pointsAnim.getValue());
				double rotation = rotationAnim != null ? rotationAnim.getValue() : 0.0;

				double currentAngle = Math.toRadians(rotation - 90.0);
				double anglePerPoint = (float) (2 * Math.PI / points);
				float roundedness = outerRoundnessAnim.getValue() / 100f;
				float outerRadius = outerRadiusAnim.getValue();

				double angle;
				float x = (float) (outerRadius * Math.cos(currentAngle));
				float y = (float) (outerRadius * Math.sin(currentAngle));
				path.moveTo(x, y);
				// The first vertex is already placed, so the loop starts one step further round.
				angle = currentAngle + anglePerPoint;

				// points is already whole, so this equals points. The loop draws one edge per
				// side, and the last edge ends at angle plus 2π, back on the start vertex.
				double pointCount = Math.ceil(points);

				for (int i = 0; i < pointCount; i++) {
					float previousX = x;
					float previousY = y;

					x = (float) (outerRadius * Math.cos(angle));
					y = (float) (outerRadius * Math.sin(angle));

					if (roundedness != 0) {
						float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
						float cp1Dx = (float) Math.cos(cp1Theta);
						float cp1Dy = (float) Math.sin(cp1Theta);

						float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
						float cp2Dx = (float) Math.cos(cp2Theta);
						float cp2Dy = (float) Math.sin(cp2Theta);

						// Both handles use outerRadius × roundness × 0.25; for radius 100 and
						// roundness 0.5 each handle is 12.5 long.
						float cp2Dist = outerRadius * roundedness * 0.25f;

						float cp1x = previousX - cp1Dx * cp2Dist;
						float cp1y = previousY - cp1Dy * cp2Dist;

						float cp2x = x + cp2Dx * cp2Dist;
						float cp2y = y + cp2Dy * cp2Dist;

						path.cubicTo(cp1x, cp1y, cp2x, cp2y, x, y);
					} else {
						path.lineTo(x, y);
					}

					angle += anglePerPoint;
				}

				PointF position = positionAnim.getValue();
				path.offset(position.x, position.y);
				path.close();
				break;
			}
		}

		// The finished path goes to the trim-path modifier filled by setContents before it is
		// cached.
		path.close();
		trimPaths.apply(path);
		pathDirty = true;
		return path;
	}

	@Override
	public void onValueChanged() {
		// Marks the cached path stale and asks the drawable to redraw, so the next getPath call
		// rebuilds it.
		pathDirty = false;
		lottieDrawable.invalidateSelf();
	}

	@Override
	public void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
		// Only trim paths of type 1 among the contents before this shape are kept and listened to,
		// so their changes also rebuild this path.
		for (int i = 0; i < contentsBefore.size(); i++) {
			ContentItem content = contentsBefore.get(i);
			if (content instanceof TrimPathContent) {
				TrimPathContent trimPath = (TrimPathContent) content;
				if (trimPath.type == 1) {
					trimPaths.contents.add(trimPath);
					trimPath.addListener(this);
				}
			}
		}
	}

	@Override
	public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
		GeometryUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
	}

	@Override
	public void addValueCallback(AdLoadListener2 callback, Object property) {
		// Properties are compared by identity. Inner radius and inner roundness overrides are
		// ignored when those animations are null, and an unmatched property does nothing.
		if (property == LottieProperty.POLYSTAR_POINTS) {
			pointsAnim.setValueCallback(callback);
		} else if (property == LottieProperty.POLYSTAR_ROTATION) {
			rotationAnim.setValueCallback(callback);
		} else if (property == LottieProperty.POSITION) {
			positionAnim.setValueCallback(callback);
		} else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadiusAnim != null) {
			innerRadiusAnim.setValueCallback(callback);
		} else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
			outerRadiusAnim.setValueCallback(callback);
		} else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundnessAnim != null) {
			innerRoundnessAnim.setValueCallback(callback);
		} else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
			outerRoundnessAnim.setValueCallback(callback);
		}
	}

	@Override
	public String getName() {
		return name;
	}
}
