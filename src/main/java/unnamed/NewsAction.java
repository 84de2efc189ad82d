/*
 * A news notification with a category, which defaults to "topnews", and a forced-category flag
 * read from the bundle. Handling it posts a news event and then a show-news task built from the
 * backend, category and flag. Both fields are written back to a bundle and, after the superclass
 * data, to a stream.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;

public final class NewsAction extends NewsNotification
{
	public final String category;
	public final boolean forcedCategory;

	public NewsAction(Bundle bundle) throws IllegalArgumentException
	{
		super(bundle);
		String s = bundle.getString("news_category");
		// A missing key and an empty string both become "topnews", so the category is never empty.
		category = TextUtils.isEmpty(s) ? "topnews" : s;
		forcedCategory = bundle.getBoolean("news_forced_category");
	}

	@Override
	public final boolean handle(Context context)
	{
		boolean forcedCategory = this.forcedCategory;
		FeedMode feedSwitch = backend;
		String category = this.category;
		TaskQueue2 showNewsTask = new TaskQueue2(feedSwitch, category, forcedCategory);
		EventBus.post(new NewsEvent());
		EventBus.post(showNewsTask);
		return true;
	}

	@Override
	public final Intent createIntent(Context context)
	{
		return buildIntent(context, "com.opera.android.action.SHOW_NEWS");
	}

	@Override
	public final int getType()
	{
		return 5;
	}

	@Override
	public final Bundle toBundle()
	{
		Bundle notification = super.toBundle();
		notification.putString("news_category", category);
		notification.putBoolean("news_forced_category", forcedCategory);
		return notification;
	}

	@Override
	public final void writeTo(DataOutputStream dataoutputstream) throws IOException
	{
		super.writeTo(dataoutputstream);
		// A zero int comes before the fields, so a reader must consume the int, then the UTF
		// string, then the boolean, in that order.
		dataoutputstream.writeInt(0);
		dataoutputstream.writeUTF(category);
		dataoutputstream.writeBoolean(forcedCategory);
	}
}
