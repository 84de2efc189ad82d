package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * The language chooser's list: one row per language the app's resources come in, the app's
 * current language pinned first (pinnedCount rows) and the rest by name. selectedIndex is the
 * current language's row; a click picks that row's language.
 */
public class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Languages.Entry> entries = new ArrayList<>();
    public int pinnedCount;
    public int selectedIndex;

    public LanguageListAdapter(Context context) {
        this.context = context;
        String current = LocaleSource.getCurrentLanguage(context);
        List<String> others = new ArrayList<>();
        LinkedHashSet<String> seen = new LinkedHashSet<>();
        seen.add(current);
        for (String tag : context.getAssets().getLocales()) {
            if (tag != null && !tag.isEmpty() && seen.add(tag)) {
                others.add(tag);
            }
        }
        Collections.sort(others, (a, b) -> displayName(a).compareToIgnoreCase(displayName(b)));
        entries.add(new Languages.Entry(current));
        pinnedCount = 1;
        for (String tag : others) {
            entries.add(new Languages.Entry(tag));
        }
        selectedIndex = 0;
    }

    public static String displayName(String tag) {
        Locale locale = Locale.forLanguageTag(tag);
        return locale.getDisplayName(locale);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutRowCardBinding binding = LayoutRowCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new RecyclerView.ViewHolder(binding.root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Languages.Entry entry = entries.get(position);
        LayoutRowCardBinding binding = LayoutRowCardBinding.bind(holder.itemView);
        binding.title.setText(displayName(entry.code));
        binding.subtitle.setText(Locale.forLanguageTag(entry.code).getDisplayName());
        binding.checkIcon.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || clicked == selectedIndex) {
                return;
            }
            int old = selectedIndex;
            selectedIndex = clicked;
            notifyItemChanged(old);
            notifyItemChanged(clicked);
            LocaleSource.setLocale(context.getApplicationContext(), entries.get(clicked).code);
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
