package app.match;

import app.load.DataSource;

public class NoneMatcher<R> implements Matcher2<R> {
    /**
     * One shared instance serves every R, since matches ignores its input and holds no R-typed
     * state.
     */
    public static final NoneMatcher<?> NONE = new NoneMatcher<>();
    public static final MatcherFactory<?> NONE_FACTORY = new NoneFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> MatcherFactory<R> getNoneFactory() {
        return (MatcherFactory<R>) NONE_FACTORY;
    }

    @Override
    public boolean matches(Object data, MatchContext context) {
        return false;
    }

    public static class NoneFactory<R> implements MatcherFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public Matcher2<R> create(DataSource dataSource, boolean isFirstResource) {
            // The unchecked cast is harmless because NONE never yields an R. The arguments are
            // ignored.
            return (Matcher2<R>) NONE;
        }
    }
}
