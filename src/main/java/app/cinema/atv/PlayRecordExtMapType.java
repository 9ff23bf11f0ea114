package app.cinema.atv;

import types.TypeRef;

import java.util.TreeMap;

/**
 * Gson type for the PlayRecordExt JSON: season to episode to total time.
 */
public class PlayRecordExtMapType extends TypeRef<TreeMap<Integer, TreeMap<Integer, Integer>>> {

    public PlayRecordExtMapType() {
    }
}
