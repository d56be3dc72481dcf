/*
 * Value object, a GameListState, that holds an address and a list of games. Equality and hash
 * compare both fields by content.
 */
package app.rensatra;

import java.util.ArrayList;

public final class GameList extends GameListState {
    public final String address;
    public final ArrayList games;

    /**
     * Neither argument is null-checked, yet equals and hashCode call methods on both, so callers
     * must pass non-null values.
     */
    public GameList(String address, ArrayList list) {
        this.address = address;
        this.games = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameList)) {
            return false;
        }
        GameList gameList = (GameList) other;
        if (!this.address.equals(gameList.address)) {
            return false;
        }
        // ArrayList equality compares elements one by one in order, so the same games in a
        // different order are not equal.
        if (!this.games.equals(gameList.games)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.address.hashCode() * 31;
        return result + this.games.hashCode();
    }

    @Override
    public String toString() {
        return "GameList(address=" + this.address + ", list=" + this.games + ")";
    }
}
