package unnamed;

import org.json.JSONObject;

/** A board that a tag of the feed belongs to; TagParser reads the nested "board" object with its parser. */
public final class Board extends BaseTask {
    public static final Parser parser = new Parser();

    /** Reads a board from its JSON object; like a tag, only its feedback fields are kept. */
    public static final class Parser {
        public Object parse(JSONObject json) {
            Board board = new Board();
            board.readFeedback(json);
            return board;
        }
    }
}
