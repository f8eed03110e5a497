// Stands for constraintlayout-compose's ConstrainedLayoutReference under the name the copied ConstraintScope uses: a reference to one layout id.
package layout.constraint;

public class ConstraintReference extends ConstrainedReference {
    public ConstraintReference(Object id) {
        super(id);
    }
}
