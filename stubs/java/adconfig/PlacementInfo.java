// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// Vungle modes: a placement's decoded markup. Called members only.
package adconfig;

public class PlacementInfo {
    private final String id;

    public PlacementInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
