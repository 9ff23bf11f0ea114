/*
 * Supplies a Glide transition that never animates: transition returns false, so Glide's target
 * sets the resource itself, and the nested factory hands back the one shared NONE instance for
 * every load, whatever the data source and whether or not it is the first resource.
 */
package app.match;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NoneMatcher<R> implements Transition<R> {
    public static final NoneMatcher<?> NONE = new NoneMatcher<>();
    public static final TransitionFactory<?> NONE_FACTORY = new NoneFactory<>();

    /**
     * One shared instance serves every R, since it holds no state and never touches the data.
     */
    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getNoneFactory() {
        return (TransitionFactory<R>) NONE_FACTORY;
    }

    @Override
    public boolean transition(Object data, ViewAdapter context) {
        return false;
    }

    public static class NoneFactory<R> implements TransitionFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) NONE;
        }
    }
}
