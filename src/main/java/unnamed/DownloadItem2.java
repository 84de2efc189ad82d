/*
 * Describes a download entry. Callers can query its state, id, URL, title and icon, cancel it,
 * feed it data and queue requests. ItemInfo is an immutable value holding a type, a size and five
 * strings.
 */
package unnamed;

import android.graphics.Bitmap;

public interface DownloadItem2 {
   boolean isPaused();

   boolean isCompleted();

   boolean isFailed();

   long getId();

   String getUrl();

   String getTitle();

   Bitmap getIcon();

   String getMimeType(String value);

   void cancel();

   RetryableError appendData(String name, byte[] data, int offset, int length);

   public static final class ItemInfo {
      public final int type;
      public final String name;
      public final String uri;
      public final String path;
      public final String description;
      public final String mimeType;
      public final int size;

      /**
       * Parameters come in a different order from the fields: size comes second, then name, path,
       * uri, mimeType and description.
       */
      public ItemInfo(int type, int size, String name, String path, String uri, String mimeType, String description) {
         this.type = type;
         this.name = name;
         this.path = path;
         this.uri = uri;
         this.mimeType = mimeType;
         this.description = description;
         this.size = size;
      }

      /**
       * Builds an entry that has only a name. Type and size are 0, and the other strings are
       * empty.
       */
      public static ItemInfo of(String name) {
         return new ItemInfo(0, 0, name, "", "", "", "");
      }
   }

   void addRequest(String url, boolean force, SuggestionBuilder builder);

   public interface Observer {
   }
}
