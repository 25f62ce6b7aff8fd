/*
 * FaveGameItem marks one game (gameId) as a favourite of one child (babyId) and is stored as a
 * FaveGameItemScheme row. Lookups by that pair use a selection string built from the two numbers,
 * so `del` and `contains` act on every row with the same pair. `getByBaby` lists a child's
 * favourites, and `updateId` rewrites their babyId to a new value. `getGameItemList` resolves the
 * favourite's game through `GameItemList.get`.
 */
package com.syterix.playmamalite1.data.db.datas;

import android.database.Cursor;

import com.syterix.playmamalite1.data.db.schemes.FaveGameItemScheme;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class FaveGameItem {
    /**
     * Local row key of the favourite row; gameId and babyId, not this key, identify the pair in
     * `del` and `contains`.
     */
    public final Long _id;
    public final long gameId;
    public final long babyId;

    public FaveGameItem(Long _id, long gameId, long babyId) {

        this._id = _id;
        this.gameId = gameId;
        this.babyId = babyId;
    }

    public FaveGameItem(FaveGameItemScheme faveGameItemScheme, DatabaseCompartment compartment) {
        this._id = faveGameItemScheme._id;

        this.gameId = faveGameItemScheme.gameId;
        this.babyId = faveGameItemScheme.babyId;
    }

    /**
     * Resolves the favourited game by its id in the same compartment.
     */
    public GameItemList getGameItemList(DatabaseCompartment compartment) {
        return GameItemList.get(gameId, compartment);
    }

    /**
     * Matches every row with a non-negative `_id`, so all children's favourites are removed.
     */
    public static void erase(DatabaseCompartment compartment) {
        compartment.delete(FaveGameItemScheme.class, "_id >= ?", "0");
    }

    public static int getCount(DatabaseCompartment compartment) {
        Cursor c = compartment.query(FaveGameItemScheme.class).getCursor();
        int count = c.getCount();
        c.close();
        return count;
    }

    public static FaveGameItem get(long id, DatabaseCompartment compartment) {
        FaveGameItemScheme faveGameItemScheme = compartment.query(FaveGameItemScheme.class)
                .withSelection("_id = ?", String.valueOf(id))
                .get();

        return faveGameItemScheme == null ? null : from(faveGameItemScheme, compartment);
    }

    private static FaveGameItem from(FaveGameItemScheme faveGameItemScheme,
                                DatabaseCompartment compartment) {
        return new FaveGameItem(faveGameItemScheme, compartment);
    }

    public static void put(List<FaveGameItem> items, DatabaseCompartment compartment) {
        for (FaveGameItem item : items) {
            put(item, compartment);
        }
    }

    public static void put(FaveGameItem item, DatabaseCompartment compartment) {

        compartment.put(FaveGameItemScheme.from(item));
    }

    public static List<FaveGameItem> getAll(DatabaseCompartment compartment) {
        List<FaveGameItemScheme> faveGameItemSchemes = compartment.query(FaveGameItemScheme.class).list();
        List<FaveGameItem> favs = new ArrayList<>(faveGameItemSchemes.size());
        for (FaveGameItemScheme faveGameItemScheme : faveGameItemSchemes) {
            favs.add(from(faveGameItemScheme, compartment));
        }
        return favs;
    }

    /**
     * The item's `_id` is not used: every row with the same game and child pair is deleted, so
     * duplicates go too.
     */
    public static void del(FaveGameItem item, DatabaseCompartment compartment) {
        compartment.delete(FaveGameItemScheme.class, getSelection(item));
    }

    /**
     * Counts rows with the same game and child pair; any count above zero gives true.
     */
    public static Boolean contains(FaveGameItem item, DatabaseCompartment compartment) {
        Cursor c = compartment.query(FaveGameItemScheme.class).
                withSelection(getSelection(item)).getCursor();
        int count = c.getCount();
        c.close();
        return count > 0;
    }

    /**
     * Builds the WHERE text from the two long values. For example, gameId 5 and babyId 12 give
     * "gameId=5 AND babyId=12".
     */
    private static String getSelection(FaveGameItem item) {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("gameId");
        selectionBuilder.append("=");
        selectionBuilder.append(String.valueOf(item.gameId));
        selectionBuilder.append(" AND ");
        selectionBuilder.append("babyId");
        selectionBuilder.append("=");
        selectionBuilder.append(String.valueOf(item.babyId));

        return selectionBuilder.toString();
    }

    /**
     * The selection is built inline as "babyId=" plus the number. When nothing matches, the result
     * is an empty list.
     */
    public static List<FaveGameItem> getByBaby(long babyId, DatabaseCompartment compartment) {
        List<FaveGameItemScheme> faveGameItemSchemes = compartment.query(FaveGameItemScheme.class).
                withSelection("babyId=" + String.valueOf(babyId)).list();
        List<FaveGameItem> favs = new ArrayList<>(faveGameItemSchemes.size());
        for (FaveGameItemScheme faveGameItemScheme : faveGameItemSchemes) {
            favs.add(from(faveGameItemScheme, compartment));
        }
        return favs;
    }

    /**
     * Only `item.babyId` is read; its gameId is ignored. For example, with babyId 3 and id 7,
     * every favourite of child 3 is converted and put again with babyId 7.
     */
    public static void updateId(FaveGameItem item, Long id, DatabaseCompartment compartment) {
        List<FaveGameItem> list = getByBaby(item.babyId, compartment);
        for (FaveGameItem faveGameItem : list) {
            FaveGameItemScheme gameItemScheme = FaveGameItemScheme.from(faveGameItem);
            gameItemScheme.babyId = id;
            compartment.put(gameItemScheme);
        }
    }

}
