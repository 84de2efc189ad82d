package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.opera.android.wallet.Wallet;
import com.opera.android.wallet.WalletListQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the wallets query of a WalletListQuery and reads each row's stored secret into a Wallet,
 * in row order. Run again by the live data whenever the wallets table changes.
 */
public final class WalletListCallable implements Callable<List<Wallet>> {
    public final WalletListQuery owner;
    public final RoomSQLiteQuery query;

    public WalletListCallable(WalletListQuery owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public List<Wallet> call() {
        Cursor cursor = owner.database.query(query);
        try {
            int secretIndex = cursor.getColumnIndexOrThrow("secret");
            List<Wallet> wallets = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                wallets.add(new Wallet(cursor.getBlob(secretIndex)));
            }
            return wallets;
        } finally {
            cursor.close();
        }
    }
}
