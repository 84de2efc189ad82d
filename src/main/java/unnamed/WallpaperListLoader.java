/*
 * Handles the result of a network wallpaper fetch during onboarding. When the list arrives, each
 * selected id is checked against it. Missing ids are sent to the callback as error items.
 * Otherwise the wallpaper matching the first selected name is passed to the wallpaper manager to
 * load a preview, with the callback passed along. A failed fetch sends one default item. Problems
 * go to the callback as Either.Right.
 */
package unnamed;

import com.opera.android.wallpaper.NetworkWallpaperSource;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperSource;
import com.opera.api.Callback;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class WallpaperListLoader implements NetworkWallpaperSource.FetchListener
{
    public final List<String> selectedIds;
    public final List<String> selectedNames;

    public final Callback<Either<Unit, List<OnboardingConfig>>> callback;

    public final WallpaperOnboardingStep wallpaperManagerHolder;

    public WallpaperListLoader(final ArrayList selectedIds, final List selectedNames, final OnboardingCallback callback, final WallpaperOnboardingStep wallpaperManagerHolder)
    {
        this.selectedIds = selectedIds;
        this.selectedNames = selectedNames;
        this.callback = callback;
        this.wallpaperManagerHolder = wallpaperManagerHolder;
    }

    @Override
    public final void onLoaded(List<WallpaperSource> wallpapers)
    {
        // get ids of wallpaper list
        Iterable<? extends WallpaperSource> source = wallpapers;
        ArrayList wallpaperIdList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator<? extends WallpaperSource> iterator = source.iterator();
        while (iterator.hasNext())
        {
            WallpaperSource wallpaper = iterator.next();
            String id = wallpaper.getId();
            wallpaperIdList.add(id);
        }
        // create list of ids not in wallpaper list
        ArrayList absentIds = new ArrayList<>();
        Iterator<String> idIterator = selectedIds.iterator();
        while (idIterator.hasNext())
        {
            String selectedId = idIterator.next();
            // Duplicates in selectedIds that are missing each produce their own error item.
            if (!wallpaperIdList.contains(selectedId))
            {
                absentIds.add(selectedId);
            }
        }
        // A single missing id is enough to skip the preview.
        if (!absentIds.isEmpty())
        {
            // wrap each missing id in an error entry
            ArrayList errors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(absentIds, 10));
            for (String id : (ArrayList<String>) absentIds)
            {
                errors.add(new DataItem(id));
            }
            // report list
            this.callback.onResult2(new Either.Right(errors));
            return;
        }
        // else, load preview
        String firstName = kotlin.collections.CollectionsKt.firstOrNull(this.selectedNames);
        // With no selected names, nothing is sent to the callback.
        if (firstName != null)
        {
            WallpaperManager manager = this.wallpaperManagerHolder.wallpaperManager.get();
            Iterator<? extends WallpaperSource> wallpaperIterator = source.iterator();

            WallpaperSource match;
            // Finds the first wallpaper whose id equals networkId(firstName); match ends up null
            // when none does, and that null goes on to loadPreview.
            do
            {
                if (!wallpaperIterator.hasNext())
                {
                    match = null;
                    break;
                }

                match = wallpaperIterator.next();
            } while (!Equality.areEqual(match.getId(), NetworkWallpaperSource.networkId(firstName)));

            manager.loadPreview(match, new WallpaperCallbackAdapter(0, this.callback));
        }
    }

    @Override
    public final void onFailure()
    {
        // A fetch failure reports a single AllowAllPolicy.DEFAULT item, with no per-id detail.
        List reason = Collections.singletonList(AllowAllPolicy.DEFAULT);
        this.callback.onResult2(new Either.Right(reason));
    }

}
