package unnamed;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.hype.image.editor.EditImage;
import com.opera.hype.image.editor.Emoji;
import com.opera.hype.image.editor.History;
import com.opera.hype.image.editor.ImageEditorActivity;
import com.opera.hype.image.editor.ImageModel;
import com.opera.hype.image.editor.ImageObject;
import com.opera.hype.image.editor.OutputProperties;
import com.opera.hype.image.editor.Tool;
import com.opera.hype.image.editor.WatermarkStrategy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The image editor screen ImageEditorActivity adds as its primary navigation fragment. Its
 * arguments: "input" and "output" (Uri), "output-properties" (OutputProperties) and "tools" (the
 * tools offered, or null for all). It shows the input image in an EditImage under the tool palette:
 * pen, text, blur, emoji and cutout; each change of the image's model is kept in its history. Done
 * rasterizes the model into the output (saveAndFinish), which is the activity's result.
 */
public final class ImageEditorFragment extends Fragment implements ImageEditorModule.Callbacks, EditImage.EditImageListener {
    public Uri inputUri;
    public Uri outputUri;
    public OutputProperties outputProperties;
    public List<Tool> tools;
    public ImageModel model;
    public final History history = new History();
    /** The tool in use; null while none is (the image can then be moved and zoomed). */
    public final MutableLiveData<Tool> selectedTool = new MutableLiveData<>();
    /** Where the save runs: on the main thread, for as long as the fragment lives. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public EditImage editImage;
    public RecyclerView emojiList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        inputUri = args.getParcelable("input");
        outputUri = args.getParcelable("output");
        outputProperties = args.getParcelable("output-properties");
        if (outputProperties == null) {
            outputProperties = new OutputProperties(ImageEditorActivity.DEFAULT_FORMAT, 100, null, "", "", WatermarkStrategy.DEFAULT);
        }
        ArrayList<Tool> offered = args.getParcelableArrayList("tools");
        tools = offered != null ? offered : Arrays.asList(Tool.values());
        model = new ImageModel(inputUri != null ? inputUri : Uri.EMPTY);
        // Every added, removed or changed object is an entry of the history.
        model.listeners.add(new ImageModel.ChangeListener() {
            @Override
            public void onObjectAdded(ImageObject obj) {
                history.addEntry(new History.Entry(History.Entry.ChangeType.ADDED, obj));
            }

            @Override
            public void onObjectRemoved(ImageObject obj) {
                history.addEntry(new History.Entry(History.Entry.ChangeType.REMOVED, obj));
            }

            @Override
            public void onChange(ImageModel.Change change) {
                history.addEntry(new History.Entry(History.Entry.ChangeType.CHANGED, change));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hype_ie_fragment, container, false);
        editImage = root.findViewById(R.id.hype_ie_image);
        editImage.setModel(model);
        editImage.listener = this;
        if (inputUri != null) {
            Picasso.get().load(inputUri).noFade().into(editImage.imageHolder.image);
        }
        emojiList = root.findViewById(R.id.hype_ie_emojis);
        emojiList.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        emojiList.setAdapter(new EmojiAdapter(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hype_ie_emojis))),
                emoji -> {
                    // An emoji goes to the middle of the image; it can be moved and turned like text.
                    model.addObject(new Emoji(emoji, null, 6));
                    selectedTool.setValue(null);
                }));
        new ToolPaletteView((ConstraintLayout) root.findViewById(R.id.hype_ie_tools), tools, tool -> {
            // Picking the tool in use again puts it away.
            selectedTool.setValue(tool == selectedTool.getValue() ? null : tool);
            return Unit.INSTANCE;
        });
        selectedTool.observe(getViewLifecycleOwner(), tool -> {
            editImage.setMode(modeOf(tool));
            emojiList.setVisibility(tool == Tool.EMOJI ? View.VISIBLE : View.GONE);
            for (Tool each : Tool.values()) {
                root.findViewById(each.resId).setSelected(each == tool);
            }
        });
        root.findViewById(R.id.hype_ie_done).setOnClickListener(view -> ImageEditorFragmentSaveKt.save(this));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(scope, null);
    }

    /** The editor view's mode for a tool: strokes blur (1), draw (2) or cut out (5); text (3) and emoji (4) edit boxes; 6 without a tool. */
    public static int modeOf(Tool tool) {
        if (tool == null) {
            return 6;
        }
        switch (tool) {
            case BLUR:
                return 1;
            case PEN:
                return 2;
            case TEXT:
                return 3;
            case EMOJI:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public void onInteractionChanged(boolean interacting) {
    }

    @Override
    public void onEditorOpened(com.opera.hype.image.editor.BaseText textModel) {
    }

    /** With the text tool, a tap on the image starts a text there. */
    @Override
    public boolean onEmptyTap(PointF position) {
        if (selectedTool.getValue() != Tool.TEXT) {
            return false;
        }
        editImage.addText("", new PointF(position.x, position.y));
        return true;
    }
}
