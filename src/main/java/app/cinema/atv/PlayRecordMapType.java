package app.cinema.atv;

import types.TypeRef;

import java.util.TreeMap;

/**
 * Gson type for the PlayRecord JSON: season to episode to play time.
 */
public class PlayRecordMapType extends TypeRef<TreeMap<Integer, TreeMap<Integer, Integer>>> {

    public PlayRecordMapType() {
    }
}
