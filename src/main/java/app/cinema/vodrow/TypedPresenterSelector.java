/*
 * Chooses a leanback Presenter for an item by its exact runtime class. ListRow items can get a
 * second-level choice, keyed by the class of the presenter that the row's adapter returns.
 * registerPresenter fills the two-level map and a distinct list of presenters, which getPresenters
 * returns as an array.
 */
package app.cinema.vodrow;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.ListRow;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

public class TypedPresenterSelector extends PresenterSelector {
    public final ArrayList<Presenter> presenters = new ArrayList<>();
    /**
     * The outer key is the item class and must match exactly. The inner key is matched against the
     * row's presenter class, or is ignored when the class has only one entry.
     */
    public final ArrayMap<Class<?>, ArrayMap<Class<?>, Presenter>> presentersByClass = new ArrayMap<>();
    public final ArrayMap<Class<?>, Presenter> defaultPresenters = new ArrayMap<>();

    @Override
    public Presenter getPresenter(Object o) {
        Class<?> type = o.getClass();
        ArrayMap<Class<?>, Presenter> classPresenterArrayMap;

        // Consulted first, so an entry here overrides any registration for the same class.
        Presenter presenter = defaultPresenters.get(type);
        if (presenter != null) {
            return presenter;
        }

        classPresenterArrayMap = presentersByClass.get(type);
        if (classPresenterArrayMap != null){
            //单个类型只有一种渲染器，直接返回
            if (classPresenterArrayMap.size() == 1){
                return classPresenterArrayMap.valueAt(0);
            }else if (classPresenterArrayMap.size() > 1){
                // With more than one registration, only an ListRow item can be resolved. The lookup
                // walks from the contained item's class up through its superclasses, so a
                // registration for a supertype also covers its subclasses.
                if (o instanceof ListRow){
                    ListRow itemRow = (ListRow) o;
                    // Example: with inner keys BrandPresenter and GenrePresenter, a row whose
                    // adapter yields a subclass of GenrePresenter misses on the subclass, then
                    // matches GenrePresenter one step up.
                    type = itemRow.getAdapter().getPresenter(itemRow).getClass();
                    //遍历所有父类
                    while (presenter == null && type != null){
                        presenter = classPresenterArrayMap.get(type);
                        type = type.getSuperclass();
                    }
                }
            }
        }

        if (presenter != null) {
            return presenter;
        } else {
            // Reached for an unregistered class, a non-ListRow item with several registrations, or
            // a row whose presenter class chain matches no key.
            throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
        }
    }

    @Override
    public Presenter[] getPresenters() {
        return presenters.toArray(new Presenter[0]);
    }

    /**
     * Registering the same pair of classes again replaces the earlier presenter in the map, while
     * the earlier one remains in presenters.
     */
    public void registerPresenter(Class<?> cls, Presenter presenter, Class<?> containItemCls) {
        ArrayMap<Class<?>, Presenter> classPresenterMap = presentersByClass.get(cls);
        if (classPresenterMap == null) {
            classPresenterMap = new ArrayMap<>();
        }
        classPresenterMap.put(containItemCls, presenter);
        presentersByClass.put(cls, classPresenterMap);
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }
}
