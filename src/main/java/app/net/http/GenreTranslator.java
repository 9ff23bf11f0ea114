/*
 * Maps the server's genre names to string resources, and track language codes to display names.
 * GENRES is filled once in the static block and only read afterwards. getGenreName resolves the
 * resource through the caller's context, so the label follows that context's locale.
 */
package app.net.http;

import android.content.Context;

import com.android.cinema.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Display labels for the genre names the server uses (Portuguese or English), and language names
 * for track language codes.
 */
public final class GenreTranslator {

    /**
     * Keys must match the server's text exactly, accents and case included, and several keys may
     * share one resource.
     */
    private static final Map<String, Integer> GENRES = new HashMap<>();

    static {
        GENRES.put("All", R.string.all);
        GENRES.put("Ação", R.string.action);
        GENRES.put("Aventura", R.string.adventure);
        GENRES.put("Animation", R.string.animation);
        GENRES.put("Cinema TV", R.string.cinema_tv);
        GENRES.put("Comédia", R.string.comedy);
        GENRES.put("Crime", R.string.crime);
        GENRES.put("Documentário", R.string.documentary);
        GENRES.put("Drama", R.string.drama);
        GENRES.put("Família", R.string.family);
        GENRES.put("Kids", R.string.kids);
        GENRES.put("Fantasia", R.string.fantasy);
        // The Portuguese and the English name of one genre map to the same resource, so either
        // name gives the same label.
        GENRES.put("Fantasy", R.string.fantasy);
        GENRES.put("Faroeste", R.string.western);
        GENRES.put("Ficção científica", R.string.science_fiction);
        GENRES.put("Sci-Fi", R.string.science_fiction);
        GENRES.put("Guerra", R.string.war);
        GENRES.put("War", R.string.war);
        GENRES.put("História", R.string.history);
        GENRES.put("Música", R.string.music);
        GENRES.put("Mistério", R.string.mystery);
        GENRES.put("News", R.string.news);
        GENRES.put("Politics", R.string.politics);
        GENRES.put("Reality", R.string.reality);
        GENRES.put("Romance", R.string.romance);
        GENRES.put("Soap", R.string.soap);
        GENRES.put("Talk", R.string.talk);
        GENRES.put("Terror", R.string.horror);
        GENRES.put("Thriller", R.string.thriller);
        GENRES.put("Thirller", R.string.thriller);
    }

    private GenreTranslator() {
    }

    /** The label of a genre in the app's language; an unknown name is shown as it is. */
    public static String getGenreName(Context context, String name) {
        Integer id = GENRES.get(name);
        // The lookup is exact: "ação" in lower case or "Acao" without the accent is not found and
        // comes back unchanged.
        return id == null ? name : context.getString(id);
    }

    /** The language name of a track language code ("por" gives "Portuguese"). */
    public static String translate(String languageCode) {
        // Locale accepts two- or three-letter codes, and getDisplayLanguage answers in the
        // device's default locale. An empty code gives empty text, so the code itself is returned
        // instead.
        String name = new Locale(languageCode).getDisplayLanguage();
        return name.isEmpty() ? languageCode : name;
    }
}
