/*
 * Maps one param to one of seven side effects chosen by type. In each case target and param are
 * cast to the types that branch expects, and apply always returns null.
 */
package unnamed;

import android.print.PageRange;
import android.util.Pair;

import com.opera.android.touch.FlowMessenger;
import com.opera.android.wallpaper.WallpaperSource;
import com.opera.api.Callback;

import java.util.Collections;
import java.util.List;

public final class CallbackAdapter implements Mapper {
  /**
   * Values 0 to 5 select their own branch, and any other value takes the wallpaper branch; a
   * target that does not match its branch fails with ClassCastException.
   */
  public final int type;
  public final Object target;

  public CallbackAdapter(Object target, int type) {
    this.target = target;
    this.type = type;
  }

  @Override
  public final Object apply(Object param) {
    switch (type) {
      case 0:
      {
        ToggleController.Session session = (ToggleController.Session) target;
        // Unboxing a null param here throws NullPointerException; true reapplies the stored
        // settings value.
        if ((Boolean) param) {
          session.apply(session.settings.value);
        } else {
          session.reset();
        }
        return null;
      }

      case 1:
      {
        SaveAsPdfFragment fragment = (SaveAsPdfFragment) target;
        Boolean enabled = (Boolean) param;
        if (enabled) {
          // Prints the fixed page range 0 to 100, with both ends inclusive per PageRange.
          PageRange[] ranges = {new PageRange(0, 100)};
          fragment.pdfJob.print(fragment.pdfDescriptor, ranges, new PdfPrintCallback(fragment));
        } else if (fragment.shouldClose()) {
          fragment.close();
        }
        return null;
      }

      case 2:
      {
        StateBinder.Entry entry = (StateBinder.Entry) target;
        entry.listener.onStateChanged((ToggleState2) param);
        return null;
      }

      case 3:
      {
        SearchEngineManager manager = (SearchEngineManager) target;
        List engines = (List) param;
        if (!engines.isEmpty()) {
          // New engines go in at index 0, ahead of existing ones. An empty list skips the
          // notification.
          manager.engines.addAll(0, engines);
          manager.onEnginesAdded();
        }
        return null;
      }

      case 4:
      {
        ((Runnable) target).run();
        return null;
      }

      case 5:
      {
        FlowMessenger messenger = (FlowMessenger) target;
        Pair pair = (Pair) param;
        // A null pair is ignored. Otherwise first is the Integer id given to notifyNew, and second
        // becomes a one-element message list.
        if (pair != null) {
          messenger.notifyNew(
              (Integer) pair.first, Collections.singletonList((FlowMessage) pair.second));
        }
        return null;
      }

      default:
      {
        ((Callback) target).onResult2((WallpaperSource) param);
        return null;
      }
    }
  }
}
