/*
 * Finishes image editing by rendering the current edit to a bitmap and writing it with the
 * configured format, quality and metadata to the output URI. It then returns RESULT_OK to the
 * activity with stats of which tool types the model's objects use, and closes the activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.opera.hype.image.editor.Blur
import com.opera.hype.image.editor.ColoredPath
import com.opera.hype.image.editor.Cutout
import com.opera.hype.image.editor.Emoji
import com.opera.hype.image.editor.Text
import com.opera.hype.image.editor.stats.ImageEditorStats

internal suspend inline fun ImageEditorFragment.saveAndFinish() {
    selectedTool.value = null

    val context1 = requireContext()
    val bitmap1 = saveBitmap(context1)
    // When saving the bitmap yields nothing, it returns before any file is written or result is
    // set, so the activity stays open.
    if (bitmap1 == null) {
        return
    }
    ImageTransform.Builder(ImageSource(bitmap1, 1)).apply {
        val outputProperties1 = outputProperties
        val format1 = outputProperties1.format
        val quality1 = outputProperties1.quality
        // quality is a percentage
        DebugChecks.verify(quality1 in 1..100)
        transform = transform.copy(format = format1, quality = quality1)
        // Blank description and comment are skipped, so no empty ImageDescription or UserComment
        // attribute is written.
        if (!outputProperties1.description.isBlank()) {
            addAttribute("ImageDescription", outputProperties1.description)
        }
        if (!outputProperties1.comment.isBlank()) {
            addAttribute("UserComment", outputProperties1.comment)
        }
        transform = transform.copy(destination = outputUri)
        val transform1 = transform
        // The file is committed before the result is set, so the caller is notified only after the
        // write.
        transform1.commit(context1)
        val activity1 = requireActivity()
        val intent1 = Intent()
        val model1 = model
        val stats1 = ImageEditorStats(0)
        // Each object sets the flag for its type; repeats set the same flag again, and objects of
        // other types are ignored.
        for (obj in model1.objects) {
            when (obj) {
                is Cutout -> {
                    stats1.usedCutout = true
                }
                is Blur -> {
                    stats1.usedBlur = true
                }
                is ColoredPath -> {
                    stats1.usedDraw = true
                }
                is Emoji -> {
                    stats1.usedEmoji = true
                }
                is Text -> {
                    stats1.usedText = true
                }
            }
        }
        intent1.putExtra("image-editor-stats", stats1)
        activity1.setResult(Activity.RESULT_OK, intent1)
        activity1.finish()
    }
}
