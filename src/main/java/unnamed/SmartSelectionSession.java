/*
 * Reports a web page's text-selection lifecycle to the platform text classifier as selection
 * events. onSelectionStarted must run first, since it creates a classifier session and an offset
 * mapper from the window's context. Until then, the modification and action handlers return at
 * once. Each later event updates the mapper with the new text and start offset and then maps the
 * selection to offsets, destroying the session if either step fails. A terminal action ends the
 * session, and the window is kept current by an observer registered in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.SelectionEvent;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextSelection;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public final class SmartSelectionSession implements SelectionEventLogger {
    /**
     * Null before a session starts, and set back to null by destroyClassifier when it destroys a
     * live session.
     */
    public TextClassifier classifier;
    public SelectionOffsetMapper offsetMapper;
    /**
     * Replaced by the observer whenever the web contents move to another window. While it is null,
     * no session can start.
     */
    public WindowAndroid windowAndroid;

    public SmartSelectionSession(WebContents webContents) {
        this.windowAndroid = webContents.B1();
        // Without a registry, the window captured above is never updated.
        WindowObserverRegistry registry = WindowObserverRegistry.from(webContents);
        if (registry != null) {
            registry.addObserver(new WindowAndroidObserver() {
                @Override // unnamed.WindowAndroidObserver
                public void onWindowAndroidChanged(WindowAndroid windowAndroid) {
                    SmartSelectionSession.this.windowAndroid = windowAndroid;
                }
            });
        }
    }

    public final void destroyClassifier() {
        TextClassifier textClassifier = this.classifier;
        // A classifier that is already destroyed is left in the field; only a live one is
        // destroyed and cleared.
        if (textClassifier == null || textClassifier.isDestroyed()) {
            return;
        }
        this.classifier.destroy();
        this.classifier = null;
    }

    public final void logSelectionEvent(SelectionEvent selectionEvent) {
        // Calls the classifier directly, so callers must make sure a session exists first.
        this.classifier.onSelectionEvent(selectionEvent);
    }

    public final void onSelectionAction(String text, int startOffset, int actionType, SelectionClient.Result result) {
        TextClassification textClassification;
        if (this.classifier == null) {
            return;
        }
        // When the mapper rejects the new text and start offset, the session is destroyed and no
        // event is logged.
        if (!this.offsetMapper.update(startOffset, text)) {
            destroyClassifier();
            return;
        }
        // For example, 5 characters at start offset 10 give end offset 15. mapOffsets then fills
        // offsets with the mapped start and end.
        int endOffset = text.length() + startOffset;
        int[] offsets = new int[2];
        if (!this.offsetMapper.mapOffsets(startOffset, offsets, endOffset)) {
            destroyClassifier();
            return;
        }
        // The result's classification is attached when present; otherwise the event carries only
        // the offsets and the action type.
        if (result == null || (textClassification = result.textClassification) == null) {
            logSelectionEvent(SelectionEvent.createSelectionActionEvent(offsets[0], offsets[1], actionType));
        } else {
            logSelectionEvent(SelectionEvent.createSelectionActionEvent(offsets[0], offsets[1], actionType, textClassification));
        }
        // After a terminal action the classifier is null, so later events are ignored until a new
        // selection starts.
        if (SelectionEvent.isTerminal(actionType)) {
            destroyClassifier();
        }
    }

    public final void onSelectionModified(String text, int startOffset, SelectionClient.Result result) {
        if (this.classifier == null) {
            return;
        }
        if (!this.offsetMapper.update(startOffset, text)) {
            destroyClassifier();
            return;
        }
        int endOffset = text.length() + startOffset;
        int[] offsets = new int[2];
        if (!this.offsetMapper.mapOffsets(startOffset, offsets, endOffset)) {
            destroyClassifier();
            return;
        }
        // A TextSelection takes priority over a TextClassification. With neither present, the
        // event carries only the offsets.
        if (result != null) {
            TextSelection textSelection = result.textSelection;
            if (textSelection != null) {
                logSelectionEvent(SelectionEvent.createSelectionModifiedEvent(offsets[0], offsets[1], textSelection));
                return;
            }
        }
        if (result != null) {
            TextClassification textClassification = result.textClassification;
            if (textClassification != null) {
                logSelectionEvent(SelectionEvent.createSelectionModifiedEvent(offsets[0], offsets[1], textClassification));
                return;
            }
        }
        logSelectionEvent(SelectionEvent.createSelectionModifiedEvent(offsets[0], offsets[1]));
    }

    public final void onSelectionStarted(String text, int startOffset, boolean editable) {
        if (this.windowAndroid == null) {
            return;
        }
        Context context = this.windowAndroid.e.get();
        // Without a context no session starts, and any earlier classifier and mapper stay as they
        // are.
        if (context == null) {
            return;
        }
        TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService("textclassification");
        // The widget type is edit-webview for editable content and webview otherwise.
        TextClassificationContext.Builder builder = new TextClassificationContext.Builder(context.getPackageName(), editable ? "edit-webview" : "webview");
        TextClassificationContext build = builder.build();
        this.classifier = textClassificationManager.createTextClassificationSession(build);
        SelectionOffsetMapper newMapper = new SelectionOffsetMapper();
        this.offsetMapper = newMapper;
        // The mapper is seeded with the initial text and offset, and its startOffset field is then
        // assigned directly as well.
        newMapper.update(startOffset, text);
        SelectionOffsetMapper mapper = this.offsetMapper;
        mapper.startOffset = startOffset;
        // This is logged only after the classifier and mapper are in place, since
        // logSelectionEvent calls the classifier directly.
        logSelectionEvent(SelectionEvent.createSelectionStartedEvent(1, 0));
    }
}
