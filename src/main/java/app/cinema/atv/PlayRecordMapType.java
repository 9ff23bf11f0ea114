/*
 * Gson type token for the nested Integer TreeMap that holds play positions, keyed by season and
 * then episode.
 */
package app.cinema.atv;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

public class PlayRecordMapType extends TypeToken<TreeMap<Integer, TreeMap<Integer, Integer>>> {

    public PlayRecordMapType() {
    }
}
