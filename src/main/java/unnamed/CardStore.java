/*
 * Keeps the list of cards: it loads the list at construction from the app's cards_settings.dat,
 * replaces it later through parse, and fills card content through parseAll via the static
 * instance. Add and remove notifications pass through notifyCardAdded and notifyCardRemoved, which
 * queue them while busy is set until flush delivers them in order. readCardsStorage decodes the
 * grouped labels held in the data of the first visible, valid card of type 3.
 */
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

public final class CardStore extends CardListBase
{
	/** The store the engine fills (Platform); made on first use. */
	public static CardStore instance;
	/** While set, add and remove events wait for flush(). */
	public boolean busy;
	private final ArrayList<Runnable> pendingEvents = new ArrayList<>();
	public final CardSettingsSaver cardSink;
	public SettingsChangeListener cardsSettingsListener;
	public CardsSettings cardsSettings;

	public CardStore()
	{
		Context context = AppServices.appContext;
		cardSink = new CardSettingsSaver(context, this);

		DataInputStream inputStream = null;
		List<Card> loadedCards;
		// Each card read from the file gets cardSink as a listener. Any failure while reading,
		// including a missing file, leaves the store with no cards.
		try
		{
			inputStream = new DataInputStream(new BufferedInputStream(
				context.openFileInput("cards_settings.dat")));
			int version = inputStream.readInt();
			int count = inputStream.readInt();
			ArrayList<Card> readCards = new ArrayList<>(count);
			for (int i = 0; i < count; i++)
				readCards.add(CardSettingsSaver.deserializeCard(version, inputStream));
			for (Card entry : readCards)
				entry.addListener(cardSink);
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

		// Existing cards are removed last first, each with a removal notification; the loaded
		// cards are then added without add notifications.
		for (int i = cards.size(); i-- > 0;)
		{
			Card child = cards.remove(i);
			notifyCardRemoved(child);
		}

		for (int i = 0, size = loadedCards.size(); i < size; ++i)
		{
			Card child = loadedCards.get(i);
			cards.add(child);
		}
	}

	public static GroupedStatus.ItemGroup readCardSet(ExtendedDataInputStream s) throws IOException
	{
		s.readByte();
		// Masking with 0xFF makes the count unsigned, from 0 to 255; the byte before it is read
		// and skipped.
		int n = s.readByte() & 0xFF;
		ArrayList<LabelKey> labelKeys = new ArrayList<>(n);
		for (int i = n; i-- > 0; )
		{
			String labelStr = s.readShortString();
			// A missing string becomes the empty string, and labels that LabelKey cannot parse are
			// dropped rather than failing the set.
			if (labelStr == null)
				labelStr = "";
			LabelKey label = LabelKey.fromString(labelStr);
			if (label != null)
				labelKeys.add(label);
		}
		return new GroupedStatus.ItemGroup(labelKeys);
	}

	public final GroupedStatus readCardsStorage()
	{
		for (Object item : cards)
		{
			Card entry = (Card) item;
			// Only the first card that passes these checks is decoded; an IOException there
			// returns null without trying later cards.
			if (entry.visible && entry.valid && entry.type == 3)
			{
				InputStream inputStream = new ByteArrayInputStream(
					entry.data);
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
					// Data may end after the promoted label. The byte after the label is skipped
					// only if present, and an absent promoted set becomes an empty group.
					if (s.available() > 0) {
						s.readByte();
					}
					GroupedStatus.ItemGroup promoted;
					if (s.available() > 0) {
						promoted = readCardSet(s);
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

	public final int indexOfCard(int cardId)
	{
		for (int i = 0, size = cards.size(); i < size; ++i)
		{
			if (cards.get(i).id == cardId)
				return i;
		}

		return -1;
	}

	@Override
	public final void notifyCardAdded(Card card)
	{
		if (busy)
			pendingEvents.add(() -> super.notifyCardAdded(card));
		else
			super.notifyCardAdded(card);
	}

	@Override
	public final void notifyCardRemoved(Card card)
	{
		if (busy)
			pendingEvents.add(() -> super.notifyCardRemoved(card));
		else
			super.notifyCardRemoved(card);
	}

	/** Delivers the events that waited while the store was busy. */
	public final void flush()
	{
		// Copying the queue and then clearing it lets a running event queue new ones; those wait
		// for the next flush instead of extending this loop.
		ArrayList<Runnable> events = new ArrayList<>(pendingEvents);
		pendingEvents.clear();
		for (Runnable event : events)
			event.run();
	}

	/** Removes every card, the last first. */
	public final void clear()
	{
		// Removing from the end keeps the indexes of the remaining cards valid.
		for (int i = cards.size(); i-- > 0;)
			notifyCardRemoved(cards.remove(i));
	}

	/**
	 * Replaces the cards with those the data lists, in the layout the store is saved in (int
	 * version, int count, then the cards).
	 */
	public final void parse(byte[] data) throws IOException
	{
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		int version = in.readInt();
		int count = in.readInt();
		ArrayList<Card> parsed = new ArrayList<>(count);
		// Every card is parsed before clear runs, so an unknown version or short data throws while
		// the current cards are left in place.
		for (int i = 0; i < count; i++)
		{
			Card card = CardSettingsSaver.deserializeCard(version, in);
			if (card == null)
				throw new IOException("Unknown card version " + version);
			parsed.add(card);
		}
		clear();
		for (Card card : parsed)
		{
			cards.add(card);
			notifyCardAdded(card);
		}
	}

	/**
	 * Gives the cards their content: an int count, then for each an int column id, an int type,
	 * an int length and that many bytes, for the card that fills the column.
	 */
	public static void parseAll(byte[] data) throws IOException
	{
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		int count = in.readInt();
		for (int i = 0; i < count; i++)
		{
			int columnId = in.readInt();
			int type = CardTypes.fromValue(in.readInt());
			// A negative length makes this allocation throw NegativeArraySizeException, and
			// readFully throws EOFException if fewer bytes remain.
			byte[] content = new byte[in.readInt()];
			in.readFully(content);
			// instance must be set before this runs. Every card that shares the column id receives
			// the same content array, and cards without an entry stay as they were.
			for (Card card : instance.cards)
			{
				if (card.columnId == columnId)
					card.setContent(type, columnId, content);
			}
		}
	}
}
