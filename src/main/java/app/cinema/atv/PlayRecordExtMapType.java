/*
 * Gson type token for the nested Integer TreeMap that holds total play lengths, keyed by season
 * and then episode.
 */
package app.cinema.atv;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

public class PlayRecordExtMapType extends TypeToken<TreeMap<Integer, TreeMap<Integer, Integer>>> {

    public PlayRecordExtMapType() {
    }
}
