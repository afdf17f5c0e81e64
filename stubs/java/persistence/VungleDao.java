// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// Vungle modes: the ad SDK's model store, kept in memory (placements by id, advertisements by placement id)
// beside the database it is given.
package persistence;

import com.vungle.warren.model.Placement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VungleDao {
    public static int state;
    public final Database database;
    private final Map<String, Object> models = new HashMap<>();

    public VungleDao(Database database) {
        this.database = database;
    }

    /** A lookup's answer, at hand at once. */
    public static final class Result<T> {
        private final T value;

        Result(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }

    private static String key(Class<?> type, String id) {
        return type.getName() + ":" + id;
    }

    public synchronized <T> Result<T> findAsync(Class<T> type, String id) {
        return new Result<>(type.cast(models.get(key(type, id))));
    }

    /** The advertisement kept for a placement (the event id does not narrow it here). */
    public synchronized Result<Object> findModelAsync(String placementId, String eventId) {
        return new Result<>(models.get(key(com.vungle.warren.model.Advertisement.class, placementId)));
    }

    public synchronized <T> List<T> loadAll(Class<T> type) {
        List<T> all = new ArrayList<>();
        for (Map.Entry<String, Object> e : models.entrySet()) {
            if (e.getKey().startsWith(type.getName() + ":")) all.add(type.cast(e.getValue()));
        }
        return all;
    }

    public synchronized void deleteByKey(Class<?> type, String id) {
        models.remove(key(type, id));
    }

    public static Object loadByKey(VungleDao dao, Class<?> type, String id) {
        synchronized (dao) {
            return dao.models.get(key(type, id));
        }
    }

    /** Ids of the advertisements kept for a placement. */
    public static ArrayList<String> getPlacementIds(VungleDao dao, String placementId) {
        ArrayList<String> ids = new ArrayList<>();
        synchronized (dao) {
            if (dao.models.containsKey(key(com.vungle.warren.model.Advertisement.class, placementId))) {
                ids.add(placementId);
            }
        }
        return ids;
    }

    public static void deleteAd(VungleDao dao, String adId) {
        dao.deleteByKey(com.vungle.warren.model.Advertisement.class, adId);
    }

    public static void savePlacement(VungleDao dao, Placement placement) {
        synchronized (dao) {
            dao.models.put(key(Placement.class, placement.identifier), placement);
        }
    }
}
