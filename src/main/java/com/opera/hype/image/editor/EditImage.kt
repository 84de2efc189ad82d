/*
 * Shows an image in a full-size ImageEditorCanvas child and layers the ImageModel's objects
 * (strokes, blurs, cutouts and text boxes) over it. Touches pass first through a gesture detector
 * whose TouchHandler hit-tests text boxes to move, rotate or scale them. Finished strokes from the
 * StrokeRecorder are simplified and added to the model as an object chosen by the current mode.
 * dispatchDraw draws in phases: the image child, then the blur preview, model objects with cutout
 * masking and the live stroke, then every other child on top. At most one text box is active at a
 * time; showEditor opens it, commitEdit closes it, and the model setter and setMode both call
 * commitEdit before changing state.
 */
package com.opera.hype.image.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import unnamed.BitmapProvider
import androidx.core.graphics.ColorUtils
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import unnamed.BoxPositionReader
import unnamed.CanvasDrawBlock
import unnamed.ChildViewSequence
import unnamed.CutoutColorHolder
import unnamed.DelayedActionHelper
import unnamed.DetachCleanupListener
import unnamed.DrawContext
import unnamed.EditImageSession
import unnamed.FramePreDrawAction
import unnamed.FrameRedrawListener
import unnamed.GestureDetectorHolder
import unnamed.ImageEditorCanvas
import unnamed.ImageProperties
import unnamed.IndexRange
import unnamed.IsTextBoxOf
import unnamed.NormalizeStroke
import unnamed.PathColorHolder
import unnamed.RefCounter
import unnamed.StrokeRecorder
import unnamed.TextBoxController
import unnamed.TextBoxOfView
import unnamed.TextChangeListener
import unnamed.EditImageStrokeHost
import unnamed.EditImageScaleLambda
import unnamed.TransformParams
import com.opera.hype.image.editor.UserInteractionBinding
import unnamed.Views
import java.util.BitSet
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Implements StrokeListener so the StrokeRecorder reports the start, end and cancellation of each
 * stroke back to this view.
 */
class EditImage @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        val displayScale: Float = 1f
): FrameLayout(context, attrs, 0), StrokeRecorder.StrokeListener {

    /**
     * The canvas is created and added during construction, before any text box frame, and fills
     * the layout; drawChild tells it apart from the other children by identity.
     */
    @JvmField val imageHolder = Views(ImageEditorCanvas(context).also {
        it.id = View.generateViewId()
        addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    })

    /**
     * Receives the model's add and remove callbacks, and the model setter also calls it directly
     * to replay the objects of the old and new models.
     */
    private val modelObserver = TextChangeListener(this)

    var model = ImageModel(Uri.EMPTY)
        set(value) {
            val current = field
            // Assigning the same instance does nothing, so objects are not removed and re-added
            // for no change.
            if (current === value) return
            current.listeners.remove(modelObserver)
            // Closes any open editor without writing its text back, before the old model's objects
            // are replayed as removed.
            commitEdit(false)
            // The field still holds the old model here, so each of its objects is reported as
            // removed before the swap.
            for (obj in field) {
                modelObserver.onObjectRemoved(obj)
            }
            field = value
            value.listeners.add(modelObserver)
            // After the swap every object of the new model is reported as added, as if it had just
            // been inserted.
            for (obj in field) {
                modelObserver.onObjectAdded(obj)
            }
        }

    /**
     * The TouchHandler is both the gesture listener and the overlay painter that updates text box
     * editability.
     */
    private val gestureDetector = GestureDetectorHolder(context, TouchHandler())
    val renderer = DrawContext(context, TransformParams())
    /**
     * runEdit runs a block with the current TransformParams; in dispatchDraw its Boolean result
     * decides whether anything past the clip is drawn.
     */
    @JvmField val transformDispatcher = EditImageSession(this)
    /**
     * setMode attaches this recorder to its host for stroke modes and detaches it otherwise.
     */
    private val pathEditor = StrokeRecorder(EditImageStrokeHost(this), this)
    /**
     * Starts at 6, one of the values for which setMode turns on text-edit mode; setMode(6) returns
     * early while mode is still 6.
     */
    private var mode = 6
    /**
     * 1 means outside a draw pass, 2 draws only the image child, 3 draws overlays directly, 4
     * draws the other children; drawChild reads it.
     */
    private var drawPhase = 1
    /**
     * Stroke callbacks, touch targets and text-change helpers all report activity through this one
     * RefCounter.
     */
    private val userInteraction = RefCounter(UserInteractionBinding(this))
    /**
     * Holds the color and paint for mode 2 strokes, both live and finished.
     */
    private val pen = PathColorHolder(this)
    /**
     * Holds the cutout bitmap and shader used for the mode 1 blur preview and for the renderer's
     * blurred input.
     */
    val bitmapHolder = ImageProperties(this)
    val textStyle = TextStyle()
    /**
     * Holds the color and paint for mode 5 cutout strokes.
     */
    private val strokeStyle = CutoutColorHolder(this)

    @JvmField
    var listener: EditImageListener? = null

    @Suppress("MemberVisibilityCanBePrivate")
    interface EditImageListener {
        fun onInteractionChanged(interacting: Boolean)
        fun onEditorOpened(textModel: BaseText)
        fun onEmptyTap(position: PointF): Boolean
    }

    init {
        // Clears the ViewGroup default that skips the view's own drawing.
        setWillNotDraw(false)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Simplifies the finished stroke, normalizes it, and stores it as a Blur, Path or Cutout
     * depending on the mode.
     */
    override fun onStrokeFinished(rawPath: List<PointF>) {
        var path = rawPath
        // One dp, rounded down to whole pixels; at density 2.625 it gives 2 px, so thresholdSq is
        // 4.
        val lineThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt().toFloat()

        // Ramer-Douglas-Peucker simplification of the stroke
        if (rawPath.size > 2) {
            // Squared distances are compared throughout, so no square root is needed.
            val thresholdSq = lineThreshold * lineThreshold
            // Marks the indices that survive; both endpoints are always kept.
            val keep = BitSet(rawPath.size)
            keep.set(0)
            var farthest = -1
            keep.set(rawPath.size - 1)
            // An explicit stack of index ranges replaces recursion, so long strokes cannot
            // overflow the call stack.
            val pending = ArrayList<IndexRange>()
            pending.add(IndexRange(0, rawPath.size - 1))
            while (pending.isNotEmpty()) {
                val range = pending.removeAt(pending.size - 1)
                var index = range.start + 1
                var maxDistSq = 0f
                // Scans only interior points; a range with adjacent endpoints leaves maxDistSq at
                // 0 and is not split.
                while (index < range.end) {
                    val point = rawPath[index]
                    val start = rawPath[range.start]
                    val end = rawPath[range.end]
                    // The nearest point starts at the segment end and stays there when the
                    // projection parameter t is above 1.
                    var nearestX = end.x
                    val dx = nearestX - start.x
                    var nearestY = end.y
                    val dy = nearestY - start.y
                    // A zero-length segment measures each point's distance from its start point.
                    if (dx != 0f || dy != 0f) {
                        // t is the projection of the point onto the segment; with start (0,0), end
                        // (10,0) and point (5,3), t is 0.5, the nearest point is (5,0) and distSq
                        // is 9.
                        val t = ((point.y - start.y) * dy + (point.x - start.x) * dx) / (dy * dy + dx * dx)
                        if (!(t > 1f)) {
                            if (t > 0f) {
                                nearestX = dx * t + start.x
                                nearestY = dy * t + start.y
                            } else {
                                nearestY = start.y
                                nearestX = start.x
                            }
                        }
                    } else {
                        nearestY = start.y
                        nearestX = start.x
                    }
                    val offsetX = point.x - nearestX
                    val offsetY = point.y - nearestY
                    val distSq = offsetY * offsetY + offsetX * offsetX
                    if (distSq > maxDistSq) {
                        maxDistSq = distSq
                        farthest = index
                    }
                    index++
                }
                // Splits only when the farthest point is beyond the threshold; with thresholdSq 4,
                // the distSq of 9 above keeps index farthest and pushes both halves.
                if (maxDistSq > thresholdSq) {
                    keep.set(farthest)
                    pending.add(IndexRange(range.start, farthest))
                    pending.add(IndexRange(farthest, range.end))
                }
                farthest = -1
            }
            // nextSetBit walks the kept indices in ascending order, so the simplified path keeps
            // the stroke's point order; paths of two or fewer points are used as is.
            val simplified = ArrayList<PointF>()
            path = simplified
            var kept = keep.nextSetBit(0)
            while (kept >= 0) {
                simplified.add(rawPath[kept])
                kept = keep.nextSetBit(kept + 1)
            }
        }
        // Runs on the simplified path before it is wrapped into a model object.
        transformDispatcher.runEdit(NormalizeStroke(path))

        // Modes other than 1, 2 and 5 drop the stroke without adding anything.
        val cutout: BasePath? = when (mode) {
            1 -> Blur(path)
            2 -> Path(path, pen.color)
            5 -> Cutout(path, strokeStyle.color)
            else -> null
        }
        if (cutout != null) {
            model.addObject(cutout)
        }
    }

    /**
     * A cancelled stroke only releases the interaction; nothing is added to the model.
     */
    override fun onStrokeCancelled() {
        userInteraction.setActive(false)
    }

    override fun onStrokeStarted() {
        // In mode 5 a new stroke replaces the cutouts already in the model.
        if (mode == 5) {
            val cutouts = model.filterIsInstance<Cutout>()
            cutouts.forEach { model.removeObject(it) }
        }
        userInteraction.setActive(true)
    }

    override fun dispatchDraw(canvas: Canvas) {
        drawPhase = 1
        val image = imageHolder.image
        // Until the image has a drawable nothing is drawn at all, including the text box children.
        if (image.drawable == null) return
        // Clips to the bitmap's area; with offset (20,40) and bitmap size (300,200) the clip is
        // (20,40)-(320,240).
        val drawingDestinationSet = transformDispatcher.runEdit { params ->
            canvas.clipRect(
                    params.offset.x, params.offset.y,
                    params.bitmap.x + params.offset.x, params.bitmap.y + params.offset.y
            )
        }

        // When runEdit reports false, neither the image nor any overlay or child is drawn.
        if (drawingDestinationSet) {
            drawPhase = 2
            super.dispatchDraw(canvas)

            drawPhase = 3
            // In mode 1 the live stroke is painted with a shader built from the cutout bitmap,
            // showing the blurred pixels under the finger.
            if (mode == 1) {
                val cutout = bitmapHolder.cutout
                if (cutout != null) {
                    transformDispatcher.runEdit { params ->
                        val paint = bitmapHolder.shader.updateShader(resources, cutout, params)
                        canvas.drawPath(pathEditor.path, paint)
                    }
                }
            }

            // Objects draw in model order onto the layer, so later objects cover earlier ones.
            transformDispatcher.runEdit(CanvasDrawBlock(canvas) { layer: Canvas, params: TransformParams ->
                renderer.dimensions = params
                renderer.blurred = bitmapHolder.cutout
                val objects = model.objects
                var hasCutout = false
                for (obj in objects) {
                    hasCutout = hasCutout or (obj is Cutout)
                    obj.draw(layer, renderer)
                }
                // A second pass clips out every cutout shape so only the area outside all cutouts
                // is affected.
                if (hasCutout) {
                    layer.save()
                    // Exclude the cutout shapes, then darken or clear everything outside them
                    for (obj in objects) {
                        if (obj is Cutout) {
                            // A Cutout without a path throws instead of being skipped.
                            val path = obj.path ?: throw UnsupportedOperationException("Cutouts support only path drawing")
                            @Suppress("DEPRECATION")
                            layer.clipPath(path.transformPath(renderer.dimensions.bitmap), Region.Op.DIFFERENCE)
                        }
                    }
                    if (renderer.preview) {
                        // Preview darkens the outside with black at alpha 204 (80% of 255);
                        // otherwise the outside is cleared to transparent.
                        layer.drawColor(ColorUtils.setAlphaComponent(Color.BLACK, (255 * 0.8f).toInt()))
                    } else {
                        layer.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)
                    }
                    layer.restore()
                }
            })

            // The stroke being drawn in mode 2 or 5 is painted above the model objects.
            when (mode) {
                2 -> {
                    val path = pathEditor.path
                    val scale = image.scale
                    val paint = pen.path.paint
                    // Stroke width is 8 dp rounded down, times the image scale; at density 2 and
                    // scale 1.5 that is 16 * 1.5 = 24 px.
                    val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, pen.view.resources.displayMetrics).toInt()
                    paint.strokeWidth = size * scale
                    paint.color = pen.color
                    canvas.drawPath(path, paint)
                }
                5 -> {
                    val path = pathEditor.path
                    val scale = image.scale
                    val paint = strokeStyle.cutout.paint
                    val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, strokeStyle.view.resources.displayMetrics).toInt()
                    paint.strokeWidth = size * scale
                    paint.color = strokeStyle.color
                    canvas.drawPath(path, paint)
                }
            }

            drawPhase = 4
            // The second child pass puts the text box frames above the image, the objects and the
            // live stroke.
            super.dispatchDraw(canvas)

            // Resetting to 1 makes drawChild refuse every child outside these passes.
            drawPhase = 1
        }
    }

    // Phase 2 draws only the image, phase 4 every other child
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // Phases 1 and 3 draw no child, so children appear only through the two passes in
        // dispatchDraw.
        return when (drawPhase) {
            2 -> {
                if (child != imageHolder.image)
                    false
                else
                    super.drawChild(canvas, child, drawingTime)
            }
            4 -> {
                if (child == imageHolder.image)
                    false
                else
                    super.drawChild(canvas, child, drawingTime)
            }
            else -> false
        }
    }

    /**
     * Holds the box being manipulated, the view that was hit (a handle or the frame), and how
     * drags change it.
     */
    data class TouchTarget(val box: TextBoxController?, val view: View?, val op: TouchMode?)
    enum class TouchMode {
        MOVE, TRANSFORM
    }

    inner class TouchHandler: GestureDetector.SimpleOnGestureListener(), GestureDetectorHolder.OverlayPainter {
        /**
         * hitRect and matrix are reused for every hit test instead of being allocated per event.
         */
        val hitRect = Rect()
        val matrix = Matrix()
        /**
         * A single slot read in onTouchEnd after EditImageScaleLambda runs with this handler.
         */
        val pendingScale = floatArrayOf(0f)
        /**
         * Divides the rotation delta, so rotation follows the finger more slowly.
         */
        val zoomFactor = 1.5f
        /**
         * A drag of 80 dp along the handle's direction changes the frame scale by 1.0.
         */
        val handleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics).toInt()

        /**
         * Setting a new target disables the touched box's EditText and marks interaction active;
         * clearing it re-enables the old EditText only when its text mode is 3 and releases the
         * interaction.
         */
        private var target: TouchTarget? by object : ObservableProperty<TouchTarget?>(null) {
            override fun afterChange(property: KProperty<*>, oldValue: TouchTarget?, newValue: TouchTarget?) {
                if (oldValue !== newValue) {
                    if (oldValue != null) {
                        val box = oldValue.box!!
                        box.editText.isEnabled = box.textModel.mode == 3
                        userInteraction.setActive(false)
                    }
                    if (newValue != null) {
                        newValue.box!!.editText.isEnabled = false
                        userInteraction.setActive(true)
                    }
                }
            }
        }

        override fun updateEditability() {
            // Boxes ignore touches on their text whenever the gesture detector is not in text-edit
            // mode.
            for (box in boxes) {
                box.editText.touchDisabled = !gestureDetector.textEditMode
            }
        }

        /**
         * Returns the last matching box, which is the one drawn on top because later children are
         * drawn later; the at lambda picks which view of each box is tested.
         */
        fun hitTest(ev: MotionEvent, at: (TextBoxController) -> View): TextBoxController? {
            return boxes.lastOrNull { box ->
                val view = at(box)
                view.getHitRect(hitRect)
                // A handle's hit rect lies in its frame's coordinates, so the event is shifted by
                // the frame's margins and mapped through the inverted frame matrix to undo its
                // rotation and scale.
                if (box.frame != view) {
                    val frame = box.frame
                    if (frame.matrix.invert(matrix)) {
                        val lp = frame.layoutParams as ViewGroup.MarginLayoutParams
                        val evT = MotionEvent.obtain(
                                ev.downTime, ev.eventTime, ev.action,
                                ev.x - lp.leftMargin, ev.y - lp.topMargin, ev.metaState
                        )
                        try {
                            evT.transform(matrix)
                            hitRect.contains(evT.x.toInt(), evT.y.toInt())
                        } finally {
                            evT.recycle()
                        }
                    } else {
                        hitRect.contains(ev.x.toInt(), ev.y.toInt())
                    }
                } else {
                    hitRect.contains(ev.x.toInt(), ev.y.toInt())
                }
            }
        }

        override fun onDown(ev: MotionEvent): Boolean {
            val mode = TouchMode.TRANSFORM
            var tgt: TouchTarget?
            tgt = startTouch(ev, mode) { it.holder.list }
            tgt = tgt ?: startTouch(ev, mode) { it.holder.label }
            tgt = tgt ?: startTouch(ev, mode) { it.holder.fourth }
            if (tgt != null) {
                target = tgt
                return false
            }
            return super.onDown(ev)
        }

        /**
         * Before returning a target, commits the active edit, submitting its text only when the
         * touched box is the active one, and gives haptic feedback.
         */
        fun startTouch(ev: MotionEvent, mode: TouchMode, isHit: (TextBoxController) -> View): TouchTarget? {
            val touched = hitTest(ev, isHit)
            if (touched != null) {
                commitEdit(activeBox == touched)
                touched.editText.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                return TouchTarget(touched, isHit(touched), mode)
            } else {
                return null
            }
        }

        /**
         * A MOVE on the frame starts only once the press is shown and only when no handle was hit
         * on down.
         */
        override fun onShowPress(ev: MotionEvent) {
            if (target != null) return
            target = startTouch(ev, TouchMode.MOVE) { it.frame }
        }

        /**
         * In TRANSFORM the drag is split along the handle's direction from the frame centre: the
         * perpendicular part (cross) rotates, the parallel part (dot) scales.
         */
        override fun onTouchDrag(x: Float, y: Float, dx: Float, dy: Float) {
            val target = target ?: return
            val box = target.box!!

            when (target.op!!) {
                TouchMode.TRANSFORM -> {
                    val halfWidth = box.frame.width / 2
                    val frame = box.frame
                    val halfHeight = frame.height / 2
                    // Distance from the finger to the frame centre, taken from the frame's layout
                    // position.
                    val touchDistance = hypot(frame.left + halfWidth - x, frame.top + halfHeight - y)
                    val handle = target.view!!
                    // Vector from the frame centre to the handle centre, in the frame's unrotated
                    // coordinates.
                    val handleX = handle.x + handle.width / 2 - halfWidth
                    val handleY = handle.y + handle.height / 2 - halfHeight
                    val handleDistance = hypot(handleX, handleY)
                    val angle = (frame.rotation / 180f * Math.PI).toFloat()
                    // Rotating that vector by the frame's rotation gives a unit direction; for a
                    // handle straight to the right at rotation 0 it is (1,0), so dx 40 scales and
                    // dy 10 rotates.
                    val dirX = (cos(angle) * handleX - sin(angle) * handleY) / handleDistance
                    val dirY = (handleY * cos(angle) + handleX * sin(angle)) / handleDistance
                    val cross = dirX * dy + -dirY * dx
                    val dot = dy * dirY + dx * dirX
                    transformDispatcher.runEdit { params ->
                        val scaledDistance = handleDistance * params.scale
                        // Grows as the finger strays from the handle's scaled radius;
                        // touchDistance 150 against scaledDistance 100 gives 1.5, slowing rotation
                        // by that factor.
                        val stretch = abs(touchDistance - scaledDistance) / scaledDistance + 1f
                        val rotationDivisor = zoomFactor * params.scale * stretch
                        val rotationDelta = cross / rotationDivisor
                        frame.rotation = frame.rotation + rotationDelta
                        val scaleDelta = dot / handleSize
                        val scaleX = frame.scaleX + scaleDelta
                        val scaleY = frame.scaleY + scaleDelta
                        val relative = params.normalized
                        relative.x = scaleX / params.scale
                        relative.y = scaleY / params.scale
                        val text = box.textModel
                        text.invalidateLayout()
                        val maxScale = text.maxScale()
                        // Each axis grows only while its proposed scale divided by the image scale
                        // stays between 0.5 and the text's maxScale.
                        if (relative.x >= 0.5f && relative.x <= maxScale) {
                            frame.scaleX = frame.scaleX + scaleDelta
                        }
                        if (relative.y >= 0.5f && relative.y <= maxScale) {
                            frame.scaleY = frame.scaleY + scaleDelta
                        }
                    }
                }
                TouchMode.MOVE -> {
                    // MOVE shifts the frame by the raw drag delta in view pixels.
                    box.frame.translationX += dx
                    box.frame.translationY += dy
                }
            }
            invalidate()
        }

        override fun onTouchEnd() {
            val target = target ?: return
            // Clearing the target first runs the observable setter, which restores the EditText
            // and releases the interaction.
            this.target = null

            val box = target.box!!
            when (target.op!!) {
                TouchMode.MOVE -> {
                    val boxPos = PointF()
                    // The box's new position is read through the transform and stored as the
                    // text's location.
                    transformDispatcher.runEdit(BoxPositionReader(boxPos, target))
                    box.textModel.location = boxPos

                    val frame = box.frame
                    // If the frame is laid out with no layout pending, it is invalidated and
                    // FramePreDrawAction runs before its next draw; otherwise a layout-change
                    // listener is added.
                    if (ViewCompat.isLaidOut(frame) && !frame.isLayoutRequested) {
                        frame.invalidate()
                        OneShotPreDrawListener.add(frame, FramePreDrawAction(frame, frame))
                    } else {
                        frame.addOnLayoutChangeListener(FrameRedrawListener())
                    }
                }
                TouchMode.TRANSFORM -> {
                    // EditImageScaleLambda fills pendingScale, which is then stored with the
                    // frame's rotation in the text model.
                    transformDispatcher.runEdit(EditImageScaleLambda(target, this))
                    val rotAngle = box.frame.rotation
                    val scaleFactor = pendingScale[0]
                    box.textModel.scale = scaleFactor
                    box.textModel.rotation = rotAngle
                }
            }
            // Every finished drag leaves the touched box as the active editor, without a keyboard.
            showEditor(box, false)
        }

        override fun onTouchCancel() {
        }

        /**
         * A tap on a box frame opens that box unless it is already active; a tap elsewhere first
         * closes an open editor, and only when none was open is it passed to the listener.
         */
        override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
            val nearest = hitTest(ev) { it.frame }
            val active = activeBox
            if (nearest != null) {
                if (nearest == active) {
                    return false // ignore
                } else {
                    showEditor(nearest, false) // open
                }
                return true
            } else {
                if (commitEdit(true)) {
                    return true
                }
                // Stays at the centre (0.5,0.5) if runEdit does not call the block.
                val p = PointF(0.5f, 0.5f)
                transformDispatcher.runEdit { params ->
                    p.set(params.normalize(ev.x, ev.y))
                }
                val m = listener
                if (m != null) {
                    return m.onEmptyTap(p)
                }
                return false
            }
        }
    }

    /**
     * The single box whose editor is open; showEditor sets it and commitEdit clears it.
     */
    private var activeBox: TextBoxController? = null

    /**
     * Rebuilt from the child views on each access, in child order, skipping children that are not
     * text boxes.
     */
    val boxes: Sequence<TextBoxController>
        get() = ChildViewSequence(this).map(TextBoxOfView.INSTANCE).filterNotNull()

    fun setBoxLayerType(type: Int) {
        for (box in boxes) {
            // Only boxes scaled above 1 get the new layer type.
            if (box.textModel.scale > 1f) {
                box.editText.setLayerType(type, null)
            }
        }
    }

    /**
     * Returns false when no editor is open; with submit the typed text is copied into the model,
     * added when new and non-blank, or removed when already there and blank.
     */
    fun commitEdit(submit: Boolean): Boolean {
        val box = activeBox ?: return false
        this.activeBox = null // call first to avoid recursive invocation from focus
        val text = box.textModel
        val textView = box.editText

        if (submit) {
            text.value = textView.text.toString()

            val source = box.modelSource()
            val contained = source.contains(text)
            val hasText = !text.value.isBlank()
            if (!contained && hasText) {
                // The onChange callback set by addText is dropped before the text joins the model.
                text.onChange = null
                source.addObject(text)
            } else if (contained && !hasText) {
                source.removeObject(text)
            }
        }
        if (textView != null) {
            textView.clearFocus()
            // The keyboard is hidden only while the EditText is attached to a window.
            if (textView.windowToken != null) {
                val inputMethodManager = textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
            }
        }
        for (handle in box.handleViews) {
            handle.visibility = View.GONE
        }
        // Hiding the handles and making the background transparent undoes what showEditor set.
        box.frame.background.alpha = 0

        // A frame whose text did not end up in the model, such as new blank text, is removed from
        // the layout.
        if (!model.contains(text)) {
            removeView(box.frame)
        }
        return true
    }

    /**
     * Returns null when there is no drawable or it is neither a BitmapDrawable nor a
     * BitmapProvider.
     */
    fun getSourceBitmap(): Bitmap? {
        val drawable = imageHolder.image.drawable
        return when(drawable) {
            is BitmapDrawable -> drawable.bitmap
            is BitmapProvider -> drawable.bitmap
            else -> null
        }
    }

    fun showEditor(payloadBox: TextBoxController, withKeyboard: Boolean) {
        if (activeBox === payloadBox) return
        // Opening another box closes the current one without submitting its typed text.
        commitEdit(false)
        // activeBox is set before requestFocus, so the focus listener's call to showEditor returns
        // early.
        this.activeBox = payloadBox

        val edit = payloadBox.editText
        if (withKeyboard && edit.requestFocus()) {
            (edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }

        for (handle in payloadBox.handleViews) {
            handle.visibility = View.VISIBLE
        }
        // Shows the handles and an opaque frame background, which commitEdit reverses.
        payloadBox.frame.background.alpha = 255

        listener?.onEditorOpened(payloadBox.textModel)
    }

    fun findBox(payload: BaseText): TextBoxController? {
        // Returns the first box whose text model equals the payload.
        return boxes.firstOrNull { it.textModel == payload }
    }

    fun removeTextBoxes(payload: BaseText) {
        // Closes the editor without submitting when it belongs to this payload, then removes every
        // child view that belongs to it.
        if (activeBox?.textModel == payload) {
            commitEdit(false)
        }
        for (view in ChildViewSequence(this).filter(IsTextBoxOf(payload))) {
            removeView(view)
        }
    }

    /**
     * The new Text uses the current style and joins the model only when commitEdit submits it with
     * non-blank text; the keyboard is shown.
     */
    fun addText(text: String, location: PointF) {
        val color = textStyle.color
        val inverted = textStyle.inverted
        val payload = Text(text, location, initialColor = color, initialInverted = inverted)
        val box = addEditorBox(payload)
        // Later changes to the payload are pushed into the box's EditText.
        payload.onChange = { payload.applyTo(box.editText) }
        showEditor(box, true)
    }

    fun addEditorBox(payload: BaseText): TextBoxController {
        val box = TextBoxController(context, payload, { model })
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Top-left gravity makes the frame's translation position it from the layout's origin.
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        box.frame.layoutParams = layoutParams

        // Applies the current transform now and again after every layout change of the frame.
        transformDispatcher.runEdit { params ->
            box.applyTransform(params)
        }

        box.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The keyboard's Done action submits the text.
                EditorInfo.IME_ACTION_DONE -> {
                    commitEdit(true)
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Deletes the text from the model when it is there, otherwise removes its views, then
        // feeds a synthetic ACTION_CANCEL to the gesture detector to end the gesture in progress.
        box.holder.fifth.setOnClickListener {
            if (model.contains(payload)) {
                model.removeObject(payload)
            } else {
                removeTextBoxes(payload)
            }
            val now = SystemClock.uptimeMillis()
            val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            gestureDetector.onTouchEvent(cancel)
            cancel.recycle()
        }

        // Typing reports interaction through this helper, and the detach listener is given the
        // same helper.
        val updateTextListener = DelayedActionHelper(userInteraction::setActive)
        box.editText.addTextChangedListener(updateTextListener)
        box.editText.addOnAttachStateChangeListener(DetachCleanupListener(updateTextListener))

        box.frame.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            transformDispatcher.runEdit { params ->
                box.applyTransform(params)
            }
        }
        // Gaining focus opens the box's editor; losing it while the box is active submits the
        // text.
        box.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showEditor(box, false)
            } else if (activeBox == box) {
                commitEdit(true)
            }
        }
        addView(box.frame)
        return box
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Every event passes the gesture detector first; when it reports true the event is taken
        // from the children.
        if (gestureDetector.onTouchEvent(ev)) return true
        return super.onInterceptTouchEvent(ev)
    }

    inner class TextStyle {
        /**
         * A change copies the typed text into the active box's model before setting the new value
         * on it when it is a Text.
         */
        var color: Int by Delegates.observable(Color.WHITE) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                val box = activeBox
                if (box != null) {
                    val text = box.textModel
                    text.value = box.editText.text.toString()
                    if (text is Text) {
                        text.color = color
                    }
                }
            }
        }
        var inverted: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                val box = activeBox
                if (box != null) {
                    val text = box.textModel
                    text.value = box.editText.text.toString()
                    if (text is Text) {
                        text.inverted = newValue
                    }
                }
            }
        }
    }

    /**
     * Same mode does nothing; any mode but 3 or 4 submits the open edit, and modes 3, 4 and 6 turn
     * on text-edit mode.
     */
    fun setMode(v: Int) {
        if (mode == v) return
        if (v != 3 && v != 4) {
            commitEdit(true)
        }
        gestureDetector.textEditMode = v == 3 || v == 4 || v == 6

        mode = v

        val frame = imageHolder.image
        when (v) {
            // Modes 1, 2 and 5 attach the stroke recorder and turn off double-tap zoom.
            1, 2, 5 -> {
                frame.doubleTapZoomEnabled = false
                frame.scaleEnabled = true
                frame.flingEnabled = true
                pathEditor.host.onAttach(pathEditor)
            }
            // Mode 7 turns off zoom, scale and fling and detaches the recorder after resetting it.
            7 -> {
                frame.doubleTapZoomEnabled = false
                frame.scaleEnabled = false
                frame.flingEnabled = false
                pathEditor.reset()
                pathEditor.host.onAttach(null)
            }
            else -> {
                frame.doubleTapZoomEnabled = true
                frame.scaleEnabled = true
                frame.flingEnabled = true
                pathEditor.reset()
                pathEditor.host.onAttach(null)
            }
        }
    }
}
