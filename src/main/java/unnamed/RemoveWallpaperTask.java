package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

/**
 * Deletes one stored wallpaper (kind 1, on the storage's background thread): its image file, named
 * in its metadata, and the metadata file itself.
 */
public final class RemoveWallpaperTask implements Mapper<Object, Object> {
    public final WallpaperStorage storage;
    public final int kind;
    public final String id;

    public RemoveWallpaperTask(WallpaperStorage storage, int kind, String id) {
        this.storage = storage;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object apply(Object unused) {
        File metadata = storage.metadataFile(id);
        try {
            String fileName = WallpaperStorage.Entry.fromJson(
                    new String(FileUtils.readBytes(metadata), StandardCharsets.UTF_8)).fileName;
            new File(storage.directory, fileName).delete();
        } catch (IOException | JSONException e) {
            // Without readable metadata only the metadata file is removed.
        }
        metadata.delete();
        return null;
    }
}
