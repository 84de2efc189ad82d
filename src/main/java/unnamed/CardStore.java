package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Card list loaded from "cards_settings.dat" in app-private storage.
 */
public final class CardStore extends CardListBase
{
	public final CardSettingsSaver cardSink;
	public SettingsChangeListener cardsSettingsListener;
	public GestureFilter cardsSettings;

	public CardStore()
	{
		Context context = AppServices.appContext;
		cardSink = new CardSettingsSaver(context, this);

		DataInputStream inputStream = null;
		List<CardEntry> loadedCards;
		try
		{
			// Layout: int version, int count, then count entries read according to version.
			inputStream = new DataInputStream(new BufferedInputStream(
				context.openFileInput("cards_settings.dat")));
			int version = inputStream.readInt();
			int count = inputStream.readInt();
			ArrayList<CardEntry> readCards = new ArrayList<>(count);
			for (int i = 0; i < count; i++)
				readCards.add(CardSettingsSaver.readEntry(version, inputStream));
			// Entries are attached to the saver only after all are read, so a failed read leaves
			// none attached.
			for (CardEntry entry : readCards)
				entry.attach(cardSink);
			loadedCards = readCards;
		} catch (FileNotFoundException e)
		{
			loadedCards = Collections.emptyList();
		} catch (Throwable e)
		{
			loadedCards = Collections.emptyList();
		} finally
		{
			IoUtils.close(inputStream);
		}

		// Existing cards are removed from the end, each reported, before the loaded ones are
		// added.
		for (int i = cards.size(); i-- > 0;)
		{
			CardEntry child = (CardEntry) cards.remove(i);
			notifyCardRemoved(child);
		}

		for (int i = 0, size = loadedCards.size(); i < size; ++i)
		{
			CardEntry child = loadedCards.get(i);
			cards.add(child);
		}
	}

	/**
	 * Record layout: one skipped byte, a count byte, then that many short strings, with null read
	 * as "". Labels that LabelKey.fromString rejects are dropped.
	 */
	public static GroupedStatus.ItemGroup readCardSet(ExtendedDataInputStream s) throws IOException
	{
		s.readByte();
		int n = s.readByte();
		ArrayList<LabelKey> labelKeys = new ArrayList<>(n);
		for (int i = n; i-- > 0; )
		{
			String labelStr = s.readShortString();
			if (labelStr == null)
				labelStr = "";
			LabelKey label = LabelKey.fromString(labelStr);
			if (label != null)
				labelKeys.add(label);
		}
		return new GroupedStatus.ItemGroup(labelKeys);
	}

	/**
	 * Only the first visible, valid card of type 3 is parsed. A read error returns null without
	 * trying later cards.
	 */
	public final GroupedStatus readCardsStorage()
	{
		for (Object item : cards)
		{
			CardEntry entry = (CardEntry) item;
			if (entry.visible && entry.valid && entry.type == 3)
			{
				InputStream inputStream = new ByteArrayInputStream(
					entry.payload);
				ExtendedDataInputStream s = new ExtendedDataInputStream(
					inputStream);
				try
				{
					GroupedStatus.ItemGroup left = readCardSet(s);
					GroupedStatus.ItemGroup right = readCardSet(s);
					String promotedLabelStr = s.readShortString();
					if (promotedLabelStr == null)
						promotedLabelStr = "";
					LabelKey promotedLabel = LabelKey.fromString(
						promotedLabelStr);
					if (s.available() > 0) {
						s.readByte();
					}
					GroupedStatus.ItemGroup promoted;
					if (s.available() > 0) {
						promoted = new GroupedStatus.ItemGroup(
							Collections.emptyList()
						);
					} else {
						promoted = new GroupedStatus.ItemGroup(
							Collections.emptyList()
						);
					}
					return new GroupedStatus(left, right, promoted, promotedLabel);
				} catch (IOException ignored)
				{
				} finally
				{
					IoUtils.close(s);
				}
				return null;
			}
		}

		return null;
	}

	/**
	 * Linear search by id; returns -1 when no card matches.
	 */
	public final int indexOfCard(int cardId)
	{
		for (int i = 0, size = cards.size(); i < size; ++i)
		{
			if (((CardEntry) cards.get(i)).id == cardId)
				return i;
		}

		return -1;
	}
}
