/*
 * Reads lines and selects options from an okio Buffer. readLine consumes a line whose '\n' index
 * the caller already knows, and it drops a '\r' before that '\n'. select walks the Options trie
 * across the buffer's circular list of segments and reads bytes without consuming any. Its result
 * tells the caller which option matched, that none matched, or that more data is needed.
 */
package unnamed;

import java.io.EOFException;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public final class BufferUtil {
    /**
     * ASCII bytes of the sixteen lowercase hex digits, so entry i is the digit for the value i.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(java.nio.charset.StandardCharsets.UTF_8);

    /**
     * newline is the index of the '\n' byte. The bytes before it are decoded as UTF-8 and the
     * terminator is skipped. For "ab\r\n" with newline 3, the byte at index 2 is 13, so "ab" is
     * read and 2 bytes are skipped.
     */
    public static final String readLine(Buffer buffer, long newline) throws EOFException {
        String result;
        // The newline <= 0 test keeps getByte(-1) from being called. With newline 0 the result is
        // an empty string and only the '\n' is skipped.
        if (newline <= 0 || buffer.getByte(newline - 1) != 13) {
            result = buffer.readUtf8(newline);
            buffer.skip(1L);
        } else {
            // The line ends with "\r\n": drop both characters.
            result = buffer.readUtf8(newline - 1);
            buffer.skip(2L);
        }
        return result;
    }

    /**
     * Matches the start of the buffer against the trie of the given options. Returns the index of the
     * matched option, -1 if none matches, or -2 if selectTruncated is set and more data is needed.
     */
    public static final int select(Buffer buffer, Options options, boolean selectTruncated) {
        Segment head = buffer.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        // pos, limit and data hold the cursor inside the current segment. They move to the next
        // segment whenever pos reaches limit.
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        // result holds the longest prefix match seen so far. Each node's second trie entry is the
        // index of an option ending there, or -1.
        int result = -1;
        int nodeIndex = 0;
        nodes:
        while (true) {
            // A node starts at nodeIndex as [scanOrSelect, prefixIndex, ...]. A negative
            // scanOrSelect means a run of -scanOrSelect bytes that must all match, followed by one
            // next entry. A positive value means that many candidate bytes, followed by the same
            // number of next entries.
            int countIndex = nodeIndex + 1;
            int[] trie = options.getTrie$okio();
            int scanOrSelect = trie[nodeIndex];
            int trieIndex = countIndex + 1;
            int prefixIndex = trie[countIndex];
            if (prefixIndex != -1) {
                result = prefixIndex;
            }
            // A null segment means the input ran out exactly at this node. In truncated mode this
            // gives -2; otherwise the prefix match found so far is returned.
            if (segment == null) {
                break;
            }
            int next;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: a fixed run of bytes must match.
                int scanEnd = scanOrSelect * -1 + trieIndex;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    int following = trieIndex + 1;
                    if (value != trie[trieIndex]) {
                        return result;
                    }
                    boolean scanComplete = following == scanEnd;
                    if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // The segments form a circular list, so coming back to head means the
                        // buffer has no more bytes. If the scan is not finished, the answer
                        // depends on selectTruncated.
                        if (segment == head) {
                            if (!scanComplete) {
                                break nodes;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        next = trie[following];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = following;
                }
            } else {
                // Select node: the next byte chooses one of several branches.
                nextPos = pos + 1;
                int value = data[pos] & 0xff;
                // The candidate bytes sit at [trieIndex, selectEnd), and each one's next entry is
                // scanOrSelect places later. For a count of 2 starting at t, the bytes are at t
                // and t+1 and their next entries at t+2 and t+3.
                int selectEnd = trieIndex + scanOrSelect;
                while (true) {
                    if (trieIndex == selectEnd) {
                        return result;
                    }
                    if (value == trie[trieIndex]) {
                        next = trie[trieIndex + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            // A next value of zero or more is a final option index. A negative value is the
            // negated position of the next node in the trie.
            if (next >= 0) {
                return next;
            }
            nodeIndex = -next;
            pos = nextPos;
        }
        if (selectTruncated) {
            return -2;
        }
        return result;
    }
}
