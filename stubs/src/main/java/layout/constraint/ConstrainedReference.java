// Stands for constraintlayout-compose's LayoutReference under the name the copied ConstraintScope uses: anything with a layout id.
package layout.constraint;

public abstract class ConstrainedReference {
    private final Object id;

    protected ConstrainedReference(Object id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }
}
