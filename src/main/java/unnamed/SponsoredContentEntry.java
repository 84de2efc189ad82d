/*
 * Caches the live score sponsored content config. readContent decodes it from a stream, and
 * parseContent decodes it from a byte array. Both go through SponsoredContentReader, which reads
 * the fields in a fixed order and hands the two image payloads to SponsorFileStore. readContent
 * reuses image files already on disk, while parseContent deletes the old files and writes new
 * ones. SponsorFileStore keeps both images in one directory taken from DirectoryProvider.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Pools;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

public final class SponsoredContentEntry extends ContentCache
{
    public static final Pools.SimplePool<Object> pool = new Pools.SimplePool<>(8);
    /**
     * Each call creates a new entry, and with it a new SponsorFileStore.
     */
    public static final ContentCache.HandlerFactory FACTORY = context -> new SponsoredContentEntry();
    public final SponsorFileStore fileStore = new SponsorFileStore();

    public SponsoredContentEntry()
    {
        super(RemoteConfigType.LIVE_SCORE_SPONSORED_CONTENT, 17, "live_score_sponsored_content");
    }

    @Override
    public final Object createEmpty()
    {
        // The empty value has version 0, no strings, URIs or files, and flags 0.
        return new SponsoredContent(0, null, null, null, null, null, null, 0);
    }

    @Override
    public final Object readContent(ExtendedDataInputStream stream) throws IOException
    {
        // writeFiles false keeps any image file already on disk and only writes one that is
        // missing.
        return SponsoredContentReader.read(stream, this.fileStore, false);
    }

    @Override
    public final Object parseContent(byte[] bArr) throws IOException
    {
        // writeFiles true deletes both cached images and rewrites them from these bytes.
        return SponsoredContentReader.read(new ExtendedDataInputStream(new ByteArrayInputStream(bArr)), this.fileStore, true);
    }

    public static final class SponsoredContentReader
    {
        public static SponsoredContent read(ExtendedDataInputStream stream, SponsorFileStore fileStore, boolean writeFiles) throws IOException
        {
            // Fields are read in a fixed order: an int version, four short strings, two byte
            // arrays via readUInt24Bytes and an unsigned flags byte. This order must match how the
            // data was written.
            int version = stream.readInt();
            String name = stream.readShortString();
            String subtitle = stream.readShortString();
            String iconURL = stream.readShortString();
            // A null string gives a null Uri instead of being parsed.
            Uri iconURIString = (iconURL != null) ? Uri.parse(iconURL) : null;
            String bannerURL = stream.readShortString();
            Uri bannerURIString = (bannerURL != null) ? Uri.parse(bannerURL) : null;

            byte[] imgBytes = stream.readUInt24Bytes();
            byte[] bannerBytes = stream.readUInt24Bytes();

            int flags = stream.readUnsignedByte();
            // Old files are deleted first, so with writeFiles true an image whose bytes are null
            // ends up with no file at all.
            if (writeFiles)
            {
                fileStore.deleteCachedFiles();
            }

            // Either file is null when its bytes are absent, the directory cannot be created or
            // writing fails.
            File icon = (imgBytes != null) ? fileStore.writeIconFile(writeFiles, imgBytes) : null;
            File banner =  (bannerBytes != null) ? fileStore.writeBannerFile(writeFiles, bannerBytes) : null;
            SponsoredContent content = new SponsoredContent(version, name, subtitle, iconURIString, bannerURIString, icon, banner, flags);

            return content;
        }
    }

    public static final class SponsorFileStore
    {
        @Deprecated
        public static final SynchronizedLazy lazyDirectory;

        static
        {
            new DirectoryHolder();
            // The directory comes from DirectoryProvider through one SynchronizedLazy shared by
            // every store.
            lazyDirectory = new SynchronizedLazy<>(DirectoryProvider.instance);
        }

        public static final class DirectoryHolder
        {
            public static File getDirectory()
            {
                return (File) SponsorFileStore.lazyDirectory.getValue();
            }
        }

        public final void deleteCachedFiles()
        {
            File file = new File(DirectoryHolder.getDirectory(), "sponsor_icon");

            file.delete();

            File file2 = new File(DirectoryHolder.getDirectory(), "sponsor_banner_image");

            file2.delete();
        }

        public final File writeIconFile(boolean fileWrite, byte[] source)
        {
            // Returns null when the directory is missing and mkdirs cannot create it.
            if (!DirectoryHolder.getDirectory().exists() && !DirectoryHolder.getDirectory().mkdirs())
            {
                return null;
            }

            File file = DirectoryHolder.getDirectory();
            File imgFile = new File(file, "sponsor_icon");

            // Without fileWrite, an existing file is returned unchanged, while a missing one is
            // still written.
            if (!fileWrite && imgFile.exists())
            {
                return imgFile;
            }
            try
            {
                FileUtils.writeAllBytes(imgFile, source);
                return imgFile;
            }
            catch (IOException unused)
            {
                return null;
            }
        }

        public final File writeBannerFile(boolean fileWrite, byte[] source)
        {
            if (!DirectoryHolder.getDirectory().exists() && !DirectoryHolder.getDirectory().mkdirs())
            {
                return null;
            }

            File file = DirectoryHolder.getDirectory();
            File imgFile = new File(file, "sponsor_banner_image");

            if (!fileWrite && imgFile.exists())
            {
                return imgFile;
            }
            try
            {
                FileUtils.writeAllBytes(imgFile, source);
                return imgFile;
            }
            catch (IOException unused)
            {
                return null;
            }
        }
    }
}
